/*
 * Binds the views of AForgotPwdActivity and wires a click on the send-code view to onSendCode.
 * That view is kept in a field so unbind can remove its listener after nulling the activity's
 * fields. A second unbind throws.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AForgotPwdActivity_ViewBinding implements Unbinder {
  private AForgotPwdActivity target;

  /**
   * Holds the clickable view so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View sendCodeView;

  public AForgotPwdActivity_ViewBinding(AForgotPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AForgotPwdActivity_ViewBinding(final AForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_input_code, "field 'cetCode'", ClearEditText.class);
    // One lookup serves both the field and the click handler. The cast is then checked against
    // CountDownTextView.
    view = Utils.findRequiredView(source, R.id.cdtv_send_code, "field 'cdtvSendCode' and method 'onSendCode'");
    target.cdtvSendCode = Utils.castView(view, R.id.cdtv_send_code, "field 'cdtvSendCode'", CountDownTextView.class);
    sendCodeView = view;
    // The debouncing listener drops clicks that come in too quickly after one another, which
    // limits repeated code requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendCode();
      }
    });
  }

  @Override
  public void unbind() {
    AForgotPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cetPhone = null;
    target.cetCode = null;
    target.cdtvSendCode = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
