/*
 * Connects HSearchActivity's view fields to layout views by id and sends clicks on the cancel text
 * to cancelView. The one-argument constructor binds against the window's decor view. unbind clears
 * every field and the click listener, and it can run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.ProductClassificationView;

public class HSearchActivity_ViewBinding implements Unbinder {
  private HSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View tvCancelView;

  @UiThread
  public HSearchActivity_ViewBinding(HSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HSearchActivity_ViewBinding(final HSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // description names the field in that error.
    target.rvHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_recycler_view, "field 'rvHotRecyclerView'", RecyclerView.class);
    target.rvResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_result_recycler_view, "field 'rvResultRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.pcvProductCategoryView = Utils.findRequiredViewAsType(source, R.id.pcv_product_category, "field 'pcvProductCategoryView'", ProductClassificationView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // tv_cancel is found once as a plain View because it serves both the field and the click
    // binding, and it is cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancelView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores extra clicks until the first one has been handled, so one
    // burst of taps calls cancelView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelView();
      }
    });
    target.llHotSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot_search_layout, "field 'llHotSearchLayout'", LinearLayout.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.llSearchRootView = Utils.findRequiredViewAsType(source, R.id.ll_search_root_view, "field 'llSearchRootView'", LinearLayout.class);
    target.llGoodsRootView = Utils.findRequiredViewAsType(source, R.id.ll_goods_root_view, "field 'llGoodsRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSearchActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotRecyclerView = null;
    target.rvResultRecyclerView = null;
    target.msvStatusView = null;
    target.pcvProductCategoryView = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.llHotSearchLayout = null;
    target.srlRefreshLayout = null;
    target.llSearchRootView = null;
    target.llGoodsRootView = null;

    // Detaching the listener lets the view stop holding a reference to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
