/*
 * Binds AregisterInvitationCodeActivity to its layout with ButterKnife. It fills the toolbar and
 * invite-code field, and attaches debounced listeners that route the register button to onRegister
 * and the help link to onViewClicked. unbind nulls the activity fields and both listeners, and
 * after one call it rejects any further use.
 */
package com.galsalia.zh_mall.mvp.view.activity.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AregisterInvitationCodeActivity_ViewBinding implements Unbinder {
  private AregisterInvitationCodeActivity target;

  private View viewBtnRegister;

  private View viewTvInviteCode;

  public AregisterInvitationCodeActivity_ViewBinding(AregisterInvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AregisterInvitationCodeActivity_ViewBinding(final AregisterInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // The invite-code field is looked up under cet_input_phone, the same id the earlier register
    // screens use for their input.
    target.cetInviteCode = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetInviteCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    // The help link passes the clicked view itself, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "method 'onViewClicked'");
    viewTvInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AregisterInvitationCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cetInviteCode = null;

    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvInviteCode.setOnClickListener(null);
    viewTvInviteCode = null;
  }
}
