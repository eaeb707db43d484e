/*
 * Connects OrderDetailsMenuView to its nine bottom-bar buttons. The constructor looks up each
 * button by id in the source view, stores it in the matching TextView field of the target, and
 * sets a click handler that forwards to target.onViewClicked. Each view is also kept in a field
 * here so unbind can remove its handler after clearing the target's fields. unbind may run only
 * once per binding.
 */
package com.galsalia.zh_mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class OrderDetailsMenuView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderDetailsMenuView target;

  /**
   * Kept only so unbind can detach this button's click listener; the eight fields below do the
   * same for the other buttons.
   */
  private View view2131297334;

  private View view2131297149;

  private View view2131297193;

  private View view2131297295;

  private View view2131297217;

  private View view2131297158;

  private View view2131297131;

  private View view2131297173;

  private View view2131297156;

  @UiThread
  public OrderDetailsMenuView_ViewBinding(OrderDetailsMenuView target) {
    // Searches the target itself, which matches init, where the buttons are inflated straight into
    // the view.
    this(target, target);
  }

  @UiThread
  public OrderDetailsMenuView_ViewBinding(final OrderDetailsMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout lacks the id, and
    // castView throws the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_waiter, "field 'tvWaiter' and method 'onViewClicked'");
    target.tvWaiter = Utils.castView(view, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
    view2131297334 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The other eight buttons repeat the same lookup, cast, store and forward steps with their own
    // ids.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_ship, "field 'tvRemindShip' and method 'onViewClicked'");
    target.tvRemindShip = Utils.castView(view, R.id.tv_remind_ship, "field 'tvRemindShip'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_logistics, "field 'tvLockLogistics' and method 'onViewClicked'");
    target.tvLockLogistics = Utils.castView(view, R.id.tv_lock_logistics, "field 'tvLockLogistics'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt' and method 'onViewClicked'");
    target.tvConfirmReceipt = Utils.castView(view, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt'", TextView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale, "field 'tvAfterSale' and method 'onViewClicked'");
    target.tvAfterSale = Utils.castView(view, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_order, "field 'tvCommentOrder' and method 'onViewClicked'");
    target.tvCommentOrder = Utils.castView(view, R.id.tv_comment_order, "field 'tvCommentOrder'", TextView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the target's button fields before detaching the listeners, so later use of those fields
   * finds null and no click reaches the target again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaiter = null;
    target.tvCancelOrder = null;
    target.tvGoPay = null;
    target.tvRemindShip = null;
    target.tvLockLogistics = null;
    target.tvConfirmReceipt = null;
    target.tvAfterSale = null;
    target.tvDeleteOrder = null;
    target.tvCommentOrder = null;

    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
