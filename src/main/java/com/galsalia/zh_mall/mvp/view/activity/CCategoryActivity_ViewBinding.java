/*
 * Connects CCategoryActivity's view fields and click handlers to its layout. The two-argument
 * constructor looks each view up by id in the given root, and the one-argument form uses the
 * activity window's decor view. Clicks on the filter icon, reset button and confirm button go to
 * onOpenFilterView, onReset and onDetermine through a debouncing listener. unbind undoes all of
 * this and may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.ProductClassificationView;

public class CCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to reject a second call.
   */
  private CCategoryActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewFilter;

  private View viewReset;

  private View viewDetermine;

  public CCategoryActivity_ViewBinding(CCategoryActivity target) {
    // Must run after the activity's layout is inflated, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CCategoryActivity_ViewBinding(final CCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'dlDrawerLayout'", DrawerLayout.class);
    target.rvBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_brand_recycler_view, "field 'rvBrandRecyclerView'", RecyclerView.class);
    target.etLowestPrice = Utils.findRequiredViewAsType(source, R.id.et_lowest_price, "field 'etLowestPrice'", EditText.class);
    target.etMostPrice = Utils.findRequiredViewAsType(source, R.id.et_most_price, "field 'etMostPrice'", EditText.class);
    target.rvCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_recycler_view, "field 'rvCategoryRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.pcvProductCategory = Utils.findRequiredViewAsType(source, R.id.pcv_product_category, "field 'pcvProductCategory'", ProductClassificationView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onOpenFilterView'");
    viewFilter = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on confirm triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenFilterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onReset'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onDetermine'");
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermine();
      }
    });
  }

  @Override
  public void unbind() {
    CCategoryActivity target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views, and the activity must not
    // use them after this.
    target.tlToolbar = null;
    target.dlDrawerLayout = null;
    target.rvBrandRecyclerView = null;
    target.etLowestPrice = null;
    target.etMostPrice = null;
    target.rvCategoryRecyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
    target.pcvProductCategory = null;

    // Detaches each click listener so the views no longer call back into the released activity.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
