/*
 * Connects the login layout to ALoginActivity. The constructor looks up three views by ID into the
 * activity's fields and attaches debounced click listeners to six views. Those listeners call the
 * activity's login, register, forgot-password and third-party login methods, and each view is kept
 * so unbind can detach it. The one-argument constructor searches the activity's window decor view.
 * unbind clears the fields and listeners and can run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.zh_mall.R;

public class ALoginActivity_ViewBinding implements Unbinder {
  private ALoginActivity target;

  private View btnLogin;
  private View tvGotoRegister;
  private View tvGotoForgotPwd;
  private View llSinaLogin;
  private View llQqLogin;
  private View llWechatLogin;

  public ALoginActivity_ViewBinding(ALoginActivity target) {
    // Looks up views in the decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ALoginActivity_ViewBinding(final ALoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_pwd, "field 'cetPwd'", ClearEditText.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'goLogin'");
    btnLogin = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after a handled one, so a
    // double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_register, "method 'gotoRegisterView'");
    tvGotoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegisterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_forgot_pwd, "method 'gotoForgotPwdView'");
    tvGotoForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoForgotPwdView();
      }
    });
    // The view with ID ll_sina_login is wired to onAlipayLogin.
    view = Utils.findRequiredView(source, R.id.ll_sina_login, "method 'onAlipayLogin'");
    llSinaLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "method 'onQQLogin'");
    llQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "method 'onWechatLogin'");
    llWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatLogin();
      }
    });
  }

  @Override
  public void unbind() {
    ALoginActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPhone = null;
    target.cetPwd = null;
    target.ivLogo = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    btnLogin.setOnClickListener(null);
    btnLogin = null;
    tvGotoRegister.setOnClickListener(null);
    tvGotoRegister = null;
    tvGotoForgotPwd.setOnClickListener(null);
    tvGotoForgotPwd = null;
    llSinaLogin.setOnClickListener(null);
    llSinaLogin = null;
    llQqLogin.setOnClickListener(null);
    llQqLogin = null;
    llWechatLogin.setOnClickListener(null);
    llWechatLogin = null;
  }
}
