/*
 * Binds the pay-password screen's toolbar, its two step layouts and its two code inputs into
 * ANewPayPwdActivity's fields, and makes a debounced click on the complete button call onComplete.
 * unbind clears the fields and the button's listener, and throws on a second call.
 */
package com.galsalia.zh_mall.mvp.view.activity.pwd;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.CodeEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ANewPayPwdActivity_ViewBinding implements Unbinder {
  private ANewPayPwdActivity target;

  private View btnCompleteClickView;

  public ANewPayPwdActivity_ViewBinding(ANewPayPwdActivity target) {
    // Using the decor view as the root lets every id in the content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public ANewPayPwdActivity_ViewBinding(final ANewPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.llFirstPwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_first_pwd_layout, "field 'llFirstPwdLayout'", LinearLayout.class);
    target.llPwdAgainLayout = Utils.findRequiredViewAsType(source, R.id.ll_again_pwd_layout, "field 'llPwdAgainLayout'", LinearLayout.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'cetPwd'", CodeEditText.class);
    target.cetPwdAgain = Utils.findRequiredViewAsType(source, R.id.cet_pwd_again, "field 'cetPwdAgain'", CodeEditText.class);
    // The complete button has no field on the activity, so this binding's own reference is the
    // only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onComplete'");
    btnCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  public void unbind() {
    ANewPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else turns a repeat unbind into the exception above.
    this.target = null;

    target.tlToolbar = null;
    target.llFirstPwdLayout = null;
    target.llPwdAgainLayout = null;
    target.cetPwd = null;
    target.cetPwdAgain = null;

    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
  }
}
