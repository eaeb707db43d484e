/*
 * Binds the recycler view of an OrderGoodsListView found under a source view, and clears that
 * binding on unbind.
 */
package com.galsalia.zh_mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

/**
 * Finds the list in the inflated layout_universal_recycler_view.
 */
public class OrderGoodsListView_ViewBinding implements Unbinder {
  private OrderGoodsListView target;

  @UiThread
  public OrderGoodsListView_ViewBinding(OrderGoodsListView target) {
    // The target itself is the root that the view is looked up under.
    this(target, target);
  }

  @UiThread
  public OrderGoodsListView_ViewBinding(OrderGoodsListView target, View source) {
    this.target = target;

    // Throws if the layout has no rv_recycler_view or that view is not a RecyclerView, so a layout
    // change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsListView target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
