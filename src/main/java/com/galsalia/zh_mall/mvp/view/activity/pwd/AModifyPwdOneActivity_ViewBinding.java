/*
 * Binds the phone-verification screen's toolbar, phone and code inputs, and countdown view into
 * AModifyPwdOneActivity's fields, and makes a debounced click on the countdown view call
 * onSendCode. unbind nulls the fields, then removes that listener, and may be called only once per
 * binding.
 */
package com.galsalia.zh_mall.mvp.view.activity.pwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AModifyPwdOneActivity_ViewBinding implements Unbinder {
  private AModifyPwdOneActivity target;

  private View cdtvGetCodeClickView;

  public AModifyPwdOneActivity_ViewBinding(AModifyPwdOneActivity target) {
    // Defaults the root to the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public AModifyPwdOneActivity_ViewBinding(final AModifyPwdOneActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_input_code, "field 'cetCode'", ClearEditText.class);
    // The countdown view is both a field and the send-code trigger, so a single lookup feeds both
    // the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onSendCode'");
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    cdtvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
  }

  @Override
  public void unbind() {
    AModifyPwdOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cetPhone = null;
    target.cetCode = null;
    target.cdtvGetCode = null;

    // Removing the listener releases the anonymous class's reference to the activity captured in
    // the constructor.
    cdtvGetCodeClickView.setOnClickListener(null);
    cdtvGetCodeClickView = null;
  }
}
