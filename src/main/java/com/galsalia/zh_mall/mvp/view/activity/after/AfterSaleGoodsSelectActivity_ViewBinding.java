/*
 * Looks up the five views of AfterSaleGoodsSelectActivity by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view. A
 * missing view or a wrong type makes the lookup throw an error that names the field. unbind drops
 * the held activity first, so a second call throws IllegalStateException.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AfterSaleGoodsSelectActivity_ViewBinding implements Unbinder {
  private AfterSaleGoodsSelectActivity target;

  public AfterSaleGoodsSelectActivity_ViewBinding(AfterSaleGoodsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleGoodsSelectActivity_ViewBinding(AfterSaleGoodsSelectActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbAccountsAll = Utils.findRequiredViewAsType(source, R.id.cb_accounts_all, "field 'cbAccountsAll'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.cbSettlementLayout = Utils.findRequiredViewAsType(source, R.id.cb_settlement_layout, "field 'cbSettlementLayout'", CheckBox.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AfterSaleGoodsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the views from being reached through the activity after unbinding.
    target.recyclerView = null;
    target.cbAccountsAll = null;
    target.tvTotalPrice = null;
    target.cbSettlementLayout = null;
    target.tlToolbar = null;
  }
}
