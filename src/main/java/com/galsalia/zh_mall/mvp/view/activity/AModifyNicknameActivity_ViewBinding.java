/*
 * Looks up the toolbar and nickname field by ID and stores them in AModifyNicknameActivity's
 * fields, with no click bindings. unbind sets both fields back to null and throws if called a
 * second time.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AModifyNicknameActivity_ViewBinding implements Unbinder {
  private AModifyNicknameActivity target;

  public AModifyNicknameActivity_ViewBinding(AModifyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AModifyNicknameActivity_ViewBinding(AModifyNicknameActivity target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing or has another type, so the layout must contain
    // tl_toolbar and et_nickname.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AModifyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.etNickname = null;
  }
}
