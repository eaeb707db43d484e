/*
 * Binds ANewRegisterActivity to its layout with ButterKnife. The constructor looks up the toolbar,
 * phone field and agreement checkbox by id and writes them into the activity's fields. It then
 * attaches debounced click listeners that call onRegister and onViewClicked. unbind clears those
 * fields and listeners, and it can succeed only once.
 */
package com.galsalia.zh_mall.mvp.view.activity.register;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ANewRegisterActivity_ViewBinding implements Unbinder {
  private ANewRegisterActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewBtnRegister;

  private View viewTvUserProtocol;

  public ANewRegisterActivity_ViewBinding(ANewRegisterActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ANewRegisterActivity_ViewBinding(final ANewRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetPhone'", ClearEditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onViewClicked'");
    viewTvUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ANewRegisterActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cetPhone = null;
    target.cbAgree = null;

    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvUserProtocol.setOnClickListener(null);
    viewTvUserProtocol = null;
  }
}
