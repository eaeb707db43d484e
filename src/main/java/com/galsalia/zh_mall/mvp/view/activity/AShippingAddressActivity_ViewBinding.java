/*
 * Fills the address screen's toolbar, status view and list fields from the layout, and routes
 * clicks on the add button to onAddAddress through a DebouncingOnClickListener. unbind clears
 * those field references and detaches the listener. It may run only once, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AShippingAddressActivity_ViewBinding implements Unbinder {
  private AShippingAddressActivity target;

  private View btnAddAddressView;

  @UiThread
  public AShippingAddressActivity_ViewBinding(AShippingAddressActivity target) {
    // The one-argument form looks the views up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AShippingAddressActivity_ViewBinding(final AShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if its id is absent from the layout or has another type, so all
    // four ids must exist.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onAddAddress'");
    // The button is kept so that unbind can detach its listener later.
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AShippingAddressActivity target = this.target;
    // target doubles as the bound flag: it is non-null until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;

    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
