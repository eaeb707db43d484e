/*
 * Binds the coupon center's toolbar, list, refresh layout and status view to its fields and makes
 * the go-to-my-coupons image call gotoMyCouponView; unbind reverses this and may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ACouponCenterActivity_ViewBinding implements Unbinder {
  private ACouponCenterActivity target;

  /**
   * Only a click target with no field on the activity, so this is the sole reference unbind has
   * for removing its listener.
   */
  private View ivGotoMyCouponView;

  @UiThread
  public ACouponCenterActivity_ViewBinding(ACouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACouponCenterActivity_ViewBinding(final ACouponCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    // Looked up with findRequiredView and no cast, since the activity keeps no field for it; a
    // missing id fails with the method name in the message.
    view = Utils.findRequiredView(source, R.id.iv_goto_my_coupon, "method 'gotoMyCouponView'");
    ivGotoMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyCouponView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ACouponCenterActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;

    // The image's anonymous listener captures target, so it is cleared here as well.
    ivGotoMyCouponView.setOnClickListener(null);
    ivGotoMyCouponView = null;
  }
}
