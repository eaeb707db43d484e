/*
 * Assigns OOrderSettlementActivity's view fields and binds four click handlers. The constructor
 * looks up each id in source and assigns a typed field. For the submit button, both address cards
 * and the coupon row, it keeps the view in a field and attaches a DebouncingOnClickListener. These
 * call gotoPayView, onViewClicked with the clicked view, or showCouponDialog. unbind nulls the
 * activity's fields, then detaches those listeners and drops the stored views.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class OOrderSettlementActivity_ViewBinding implements Unbinder {
  private OOrderSettlementActivity target;

  /**
   * Submit button, kept so unbind can remove its gotoPayView listener.
   */
  private View view2131296332;

  /**
   * Add-address card, kept so unbind can remove its onViewClicked listener.
   */
  private View view2131296336;

  /**
   * Selected-address card, kept so unbind can remove its onViewClicked listener.
   */
  private View view2131296365;

  /**
   * Coupon row, which has only a click binding and no activity field.
   */
  private View view2131296868;

  public OOrderSettlementActivity_ViewBinding(OOrderSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OOrderSettlementActivity_ViewBinding(final OOrderSettlementActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both as a plain View for the listener and
    // cast for the activity field.
    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'gotoPayView'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    view2131296332 = view;
    // Ignores further clicks on bound views until a re-enable posted to the main thread runs, so
    // two clicks at the same moment give one gotoPayView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPayView();
      }
    });
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addAddressView, "field 'addAddressView' and method 'onViewClicked'");
    target.addAddressView = Utils.castView(view, R.id.addAddressView, "field 'addAddressView'", CardView.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id; both cards lead to the
        // same handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAddressView, "field 'selectAddressView' and method 'onViewClicked'");
    target.selectAddressView = Utils.castView(view, R.id.selectAddressView, "field 'selectAddressView'", CardView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.subtotalPrice = Utils.findRequiredViewAsType(source, R.id.subtotalPrice, "field 'subtotalPrice'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    // The coupon row is looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_use_coupon_layout, "method 'showCouponDialog'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCouponDialog();
      }
    });
  }

  @Override
  public void unbind() {
    OOrderSettlementActivity target = this.target;
    // The target is nulled below, so a second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.btnSubmitOrder = null;
    target.goodsPrice = null;
    target.postage = null;
    target.discountPrice = null;
    target.totalPrice = null;
    target.addAddressView = null;
    target.selectAddressView = null;
    target.tvUsername = null;
    target.ivMore = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.subtotalPrice = null;
    target.tvCouponAmount = null;
    target.etRemark = null;
    target.msvStatusView = null;

    // The anonymous listeners hold the final target, so removing them stops the views from keeping
    // the activity reachable after unbind.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
