/*
 * Binds the views of AfterSaleTypeActivity by id and routes clicks on the two option rows to
 * onGotoOnlyRefundView and onGotoRefundReturnOfGoodsView. Each row is found once, cast for its
 * field, given a DebouncingOnClickListener, and kept in a private field so that unbind can detach
 * the listener later. A missing view or a wrong type makes the lookup throw an error that names
 * the field and method involved. unbind clears the activity's fields and both listeners; it drops
 * the target first, so a second call throws IllegalStateException.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.AfterSaleGoodsListView;

public class AfterSaleTypeActivity_ViewBinding implements Unbinder {
  private AfterSaleTypeActivity target;

  private View rlOnlyRefundView;

  private View rlRefundReturnOfGoodsView;

  @UiThread
  public AfterSaleTypeActivity_ViewBinding(AfterSaleTypeActivity target) {
    // Without an explicit root view, the lookup searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleTypeActivity_ViewBinding(final AfterSaleTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.rl_only_refund, "field 'rlOnlyRefundLayout' and method 'onGotoOnlyRefundView'");
    target.rlOnlyRefundLayout = Utils.castView(view, R.id.rl_only_refund, "field 'rlOnlyRefundLayout'", RelativeLayout.class);
    rlOnlyRefundView = view;
    // The debouncing listener drops further clicks until a reset posted to the view runs, so a
    // quick double tap starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoOnlyRefundView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_return_of_goods, "field 'rlRefundReturnOfGoodsLayout' and method 'onGotoRefundReturnOfGoodsView'");
    target.rlRefundReturnOfGoodsLayout = Utils.castView(view, R.id.rl_refund_return_of_goods, "field 'rlRefundReturnOfGoodsLayout'", RelativeLayout.class);
    rlRefundReturnOfGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoRefundReturnOfGoodsView();
      }
    });
    target.afterSaleGoodsListView = Utils.findRequiredViewAsType(source, R.id.afterSaleGoodsListView, "field 'afterSaleGoodsListView'", AfterSaleGoodsListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.msvStatusView = null;
    target.rlOnlyRefundLayout = null;
    target.rlRefundReturnOfGoodsLayout = null;
    target.afterSaleGoodsListView = null;

    // Removing the listeners stops the rows from calling back into the unbound activity.
    rlOnlyRefundView.setOnClickListener(null);
    rlOnlyRefundView = null;
    rlRefundReturnOfGoodsView.setOnClickListener(null);
    rlRefundReturnOfGoodsView = null;
  }
}
