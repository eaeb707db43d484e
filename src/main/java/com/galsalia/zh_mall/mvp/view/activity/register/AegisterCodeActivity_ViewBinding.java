/*
 * Binds AegisterCodeActivity to its layout with ButterKnife. It fills the toolbar, code field and
 * countdown view, and makes the register button call onRegister through a debounced listener.
 * unbind clears those references and the button listener, and it can run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AegisterCodeActivity_ViewBinding implements Unbinder {
  private AegisterCodeActivity target;

  private View viewBtnRegister;

  public AegisterCodeActivity_ViewBinding(AegisterCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AegisterCodeActivity_ViewBinding(final AegisterCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // The code field is looked up under cet_input_phone, the same id the other register screens
    // bind to their input field.
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetCode'", ClearEditText.class);
    // No listener is attached to the countdown view here, because
    // AegisterCodeActivity.initListener sets its own.
    target.cdtvGetCode = Utils.findRequiredViewAsType(source, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    AegisterCodeActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cetCode = null;
    target.cdtvGetCode = null;

    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
