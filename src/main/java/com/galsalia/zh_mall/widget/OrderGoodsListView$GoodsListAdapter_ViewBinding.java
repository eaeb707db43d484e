/*
 * Binds one goods row to GoodsListAdapter: the constructor finds the picture, title,
 * specification, price and amount views by id in the row and stores them in the adapter's fields,
 * throwing if any id is missing or has the wrong view type. unbind clears those fields and works
 * only once.
 */
package com.galsalia.zh_mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.galsalia.zh_mall.R;

public class OrderGoodsListView$GoodsListAdapter_ViewBinding implements Unbinder {
  private OrderGoodsListView.GoodsListAdapter target;

  @UiThread
  public OrderGoodsListView$GoodsListAdapter_ViewBinding(OrderGoodsListView.GoodsListAdapter target, View source) {
    this.target = target;

    target.nivGoodsImage = Utils.findRequiredViewAsType(source, R.id.niv_goods_image, "field 'nivGoodsImage'", NiceImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsListView.GoodsListAdapter target = this.target;
    // target is nulled on the first call, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivGoodsImage = null;
    target.tvGoodsTitle = null;
    target.tvGoodsInfo = null;
    target.tvGoodsPrice = null;
    target.tvGoodsAmount = null;
  }
}
