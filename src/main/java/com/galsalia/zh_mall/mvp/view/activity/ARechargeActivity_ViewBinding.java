/*
 * Butter Knife binding for ARechargeActivity: the constructor finds each view by id under the root
 * view, stores it in the activity's fields, and routes clicks on the pay button and the protocol
 * text to the activity's onViewClicked. unbind reverses this by clearing the fields and click
 * listeners, and may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ARechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ARechargeActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View btnPayView;
  private View tvProtocolView;

  public ARechargeActivity_ViewBinding(ARechargeActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ARechargeActivity_ViewBinding(final ARechargeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.cetAmount = Utils.findRequiredViewAsType(source, R.id.cet_amount, "field 'cetAmount'", ClearEditText.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    target.cbWechatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat_pay, "field 'cbWechatPay'", CheckBox.class);
    target.cbBankPay = Utils.findRequiredViewAsType(source, R.id.cb_bank_pay, "field 'cbBankPay'", CheckBox.class);
    View view;
    // Found and cast in two steps because the raw view is also needed to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // Both clickable views share the one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ARechargeActivity target = this.target;
    // A second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.cetAmount = null;
    target.cbAlipay = null;
    target.cbWechatPay = null;
    target.cbBankPay = null;
    target.btnPay = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvBankInfo = null;

    // Detaching the listeners drops their references to the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
