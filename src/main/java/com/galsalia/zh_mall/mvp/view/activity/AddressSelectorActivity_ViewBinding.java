/*
 * Binds AddressSelectorActivity's container and two lists by id, and sends clicks on the top area
 * and on cancel to onClick. unbind clears those fields and listeners, and it may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class AddressSelectorActivity_ViewBinding implements Unbinder {
  private AddressSelectorActivity target;

  /**
   * Kept only so unbind can remove these listeners.
   */
  private View llTopView;

  private View tvCancelView;

  public AddressSelectorActivity_ViewBinding(AddressSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectorActivity_ViewBinding(final AddressSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view_address, "field 'recyclerViewAddress'", RecyclerView.class);
    // ll_top has no field; it is looked up just to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onClick'");
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressSelectorActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.recyclerView = null;
    target.recyclerViewAddress = null;

    llTopView.setOnClickListener(null);
    llTopView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
