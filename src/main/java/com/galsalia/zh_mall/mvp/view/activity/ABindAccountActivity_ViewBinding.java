/*
 * Binds ABindAccountActivity's phone, code and invitation-code inputs, toolbar, send-code
 * countdown view and invitation-code text view to its fields, and sends clicks on the countdown
 * view to onViewClicked. unbind() nulls those fields and removes that one listener, and a second
 * call throws.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ABindAccountActivity_ViewBinding implements Unbinder {
  private ABindAccountActivity target;

  /**
   * The only clickable view, kept so unbind() can detach its listener after the typed field is
   * nulled.
   */
  private View cdtvSendCodeView;

  public ABindAccountActivity_ViewBinding(ABindAccountActivity target) {
    // Searches the window decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ABindAccountActivity_ViewBinding(final ABindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.cetInputPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetInputPhone'", ClearEditText.class);
    // Looked up once as View, then cast to CountDownTextView, so the field and the click listener
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.cdtv_send_code, "field 'cdtvSendCode' and method 'onViewClicked'");
    target.cdtvSendCode = Utils.castView(view, R.id.cdtv_send_code, "field 'cdtvSendCode'", CountDownTextView.class);
    cdtvSendCodeView = view;
    // The debouncing listener ignores a click while an earlier one is pending, which keeps rapid
    // taps from sending several code requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cetInputCode = Utils.findRequiredViewAsType(source, R.id.cet_input_code, "field 'cetInputCode'", ClearEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cetInputInvitationCode = Utils.findRequiredViewAsType(source, R.id.cet_input_invitation_code, "field 'cetInputInvitationCode'", ClearEditText.class);
    // tv_invite_code is bound to tvHyperlink with no click handler attached here.
    target.tvHyperlink = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvHyperlink'", TextView.class);
  }

  @Override
  public void unbind() {
    ABindAccountActivity target = this.target;
    // Thrown on a repeated unbind(), because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cetInputPhone = null;
    target.cdtvSendCode = null;
    target.cetInputCode = null;
    target.toolbar = null;
    target.cetInputInvitationCode = null;
    target.tvHyperlink = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cdtvSendCodeView.setOnClickListener(null);
    cdtvSendCodeView = null;
  }
}
