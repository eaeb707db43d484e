/*
 * Connects OPayActivity's annotated view fields to the views in its layout and routes clicks back
 * to it. The constructor looks up each id under the source view, casts it to the field's type, and
 * for the pay button and the four method checkboxes also sets a debouncing click listener. The
 * button calls the no-argument onViewClicked, and each checkbox calls onViewClicked with the
 * tapped view. Views with listeners are kept in fields so unbind can remove the listeners. unbind
 * clears everything and may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class OPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OPayActivity target;

  private View btnGoPayView;
  private View cbBalanceView;
  private View cbAlipayView;
  private View cbWechatPayView;
  private View cbBankPayView;

  @UiThread
  public OPayActivity_ViewBinding(OPayActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OPayActivity_ViewBinding(final OPayActivity target, View source) {
    this.target = target;

    View view;
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.payCountdown = Utils.findRequiredViewAsType(source, R.id.payCountdown, "field 'payCountdown'", TextView.class);
    // A missing id throws; the description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.btnGoPay, "field 'btnGoPay' and method 'onViewClicked'");
    target.btnGoPay = Utils.castView(view, R.id.btnGoPay, "field 'btnGoPay'", Button.class);
    btnGoPayView = view;
    // Rapid repeated taps are filtered before the pay handler runs, so one tap starts one payment
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the activity tell which checkbox was pressed.
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceInfo = Utils.findRequiredViewAsType(source, R.id.tv_balance_info, "field 'tvBalanceInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat_pay, "field 'cbWechatPay' and method 'onViewClicked'");
    target.cbWechatPay = Utils.castView(view, R.id.cb_wechat_pay, "field 'cbWechatPay'", CheckBox.class);
    cbWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bank_pay, "field 'cbBankPay' and method 'onViewClicked'");
    target.cbBankPay = Utils.castView(view, R.id.cb_bank_pay, "field 'cbBankPay'", CheckBox.class);
    cbBankPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvAlipayInfo = Utils.findRequiredViewAsType(source, R.id.tv_alipay_info, "field 'tvAlipayInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OPayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAmount = null;
    target.payCountdown = null;
    target.btnGoPay = null;
    target.tlToolbar = null;
    target.cbBalance = null;
    target.tvBalanceInfo = null;
    target.cbAlipay = null;
    target.cbWechatPay = null;
    target.cbBankPay = null;
    target.tvBankInfo = null;
    target.tvAlipayInfo = null;

    // Removing listeners stops these views from calling into the activity after unbinding.
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    cbWechatPayView.setOnClickListener(null);
    cbWechatPayView = null;
    cbBankPayView.setOnClickListener(null);
    cbBankPayView = null;
  }
}
