/*
 * Binds OOrderDetailsActivity's view fields to views in the layout and releases them again. The
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * target. It also attaches a debounced click listener to the logistics panel that calls
 * target.onViewClicked. unbind nulls every field, detaches that listener and clears the target. A
 * second unbind throws, so each binder instance can be unbound only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.OrderDetailsMenuView;

public class OOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This field is cleared in unbind, and its null value is the check that stops a second unbind.
   */
  private OOrderDetailsActivity target;

  /**
   * The panel is kept here because unbind must remove its listener after the target's field has
   * already been set to null.
   */
  private View orderLogisticsInfoView;

  public OOrderDetailsActivity_ViewBinding(OOrderDetailsActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's window can
    // be bound.
    this(target, target.getWindow().getDecorView());
  }

  public OOrderDetailsActivity_ViewBinding(final OOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted description names the field in that error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivExpress = Utils.findRequiredViewAsType(source, R.id.iv_express, "field 'ivExpress'", ImageView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvOrderCountdown = Utils.findRequiredViewAsType(source, R.id.tv_order_countdown, "field 'tvOrderCountdown'", TextView.class);
    // The view is first found and then cast in a separate step, because the same view is needed
    // both for the field and for the click listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.order_logistics_info, "field 'orderLogisticsInfo' and method 'onViewClicked'");
    target.orderLogisticsInfo = Utils.castView(view, R.id.order_logistics_info, "field 'orderLogisticsInfo'", RelativeLayout.class);
    orderLogisticsInfoView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens the
    // logistics screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvProductGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_goods_price, "field 'tvProductGoodsPrice'", TextView.class);
    target.tvProductFreight = Utils.findRequiredViewAsType(source, R.id.tv_product_freight, "field 'tvProductFreight'", TextView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tv_product_discount, "field 'tvProductDiscount'", TextView.class);
    target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tvProductTotal'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.tvOrderLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics_time, "field 'tvOrderLogisticsTime'", TextView.class);
    target.tvOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_time, "field 'tvOrderReceiveTime'", TextView.class);
    target.orderDetailsMenuView = Utils.findRequiredViewAsType(source, R.id.orderDetailsMenuView, "field 'orderDetailsMenuView'", OrderDetailsMenuView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
    target.llReceiptTime = Utils.findRequiredViewAsType(source, R.id.ll_receipt_time, "field 'llReceiptTime'", LinearLayout.class);
    target.llCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_complete_time, "field 'llCompleteTime'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OOrderDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later activity code that reads them gets null, including
    // late presenter callbacks such as getOrderDetailsSuccess.
    target.tlToolbar = null;
    target.tvOrderStatus = null;
    target.ivExpress = null;
    target.tvLogistics = null;
    target.ivMore = null;
    target.ivPosition = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvRecyclerView = null;
    target.tvOrderCountdown = null;
    target.orderLogisticsInfo = null;
    target.tvProductGoodsPrice = null;
    target.tvProductFreight = null;
    target.tvProductDiscount = null;
    target.tvProductTotal = null;
    target.tvOrderRemark = null;
    target.tvOrderNumber = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderSendTime = null;
    target.tvOrderLogisticsTime = null;
    target.tvOrderReceiveTime = null;
    target.orderDetailsMenuView = null;
    target.tvLogisticsTime = null;
    target.llDeliveryTime = null;
    target.llReceiptTime = null;
    target.llCompleteTime = null;
    target.llPayTime = null;

    // Removing the listener drops the panel's reference to the old target, and the panel field is
    // then cleared.
    orderLogisticsInfoView.setOnClickListener(null);
    orderLogisticsInfoView = null;
  }
}
