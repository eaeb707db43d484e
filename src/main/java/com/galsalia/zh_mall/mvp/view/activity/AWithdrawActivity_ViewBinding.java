/*
 * Binds AWithdrawActivity's fields to their layout views by id and wires three click handlers. The
 * chooser text calls showChooseArriveDialog, and the OK button and protocol text both call
 * onViewClicked. unbind clears the fields and listeners, and it may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there uses it to reject a second call.
   */
  private AWithdrawActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View tvChooseArriveView;

  private View btnOkView;

  private View tvProtocolView;

  public AWithdrawActivity_ViewBinding(AWithdrawActivity target) {
    // Uses the activity's window decor view as the root for each lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AWithdrawActivity_ViewBinding(final AWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // findRequiredView fails if the id is missing; the description text names the field and method
    // in that failure.
    view = Utils.findRequiredView(source, R.id.tv_choose_arrive, "field 'tvChooseArrive' and method 'showChooseArriveDialog'");
    target.tvChooseArrive = Utils.castView(view, R.id.tv_choose_arrive, "field 'tvChooseArrive'", TextView.class);
    tvChooseArriveView = view;
    // The debouncing listener drops clicks that come right after another click it handled, so one
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseArriveDialog();
      }
    });
    target.cetAmount = Utils.findRequiredViewAsType(source, R.id.cet_amount, "field 'cetAmount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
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
    target.llWithdrawLayout = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_layout, "field 'llWithdrawLayout'", LinearLayout.class);
    target.llWithdrawingLayout = Utils.findRequiredViewAsType(source, R.id.ll_withdrawing_layout, "field 'llWithdrawingLayout'", LinearLayout.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AWithdrawActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvChooseArrive = null;
    target.cetAmount = null;
    target.btnOk = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.llWithdrawLayout = null;
    target.llWithdrawingLayout = null;
    target.tvUserMoney = null;
    target.tvWithdrawMoney = null;

    // Detaching the listeners stops their inner classes from holding the activity.
    tvChooseArriveView.setOnClickListener(null);
    tvChooseArriveView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
