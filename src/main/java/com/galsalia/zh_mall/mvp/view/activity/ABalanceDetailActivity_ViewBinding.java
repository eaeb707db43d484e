/*
 * Binds the toolbar of ABalanceDetailActivity from its layout and clears it again on unbind. The
 * lookup is required, so a layout without tl_toolbar fails when the binding is built. Calling
 * unbind twice throws IllegalStateException.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ABalanceDetailActivity_ViewBinding implements Unbinder {
  private ABalanceDetailActivity target;

  public ABalanceDetailActivity_ViewBinding(ABalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ABalanceDetailActivity_ViewBinding(ABalanceDetailActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ABalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
  }
}
