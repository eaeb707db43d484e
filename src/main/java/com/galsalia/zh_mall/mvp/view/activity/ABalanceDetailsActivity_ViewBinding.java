/*
 * Binds the toolbar and the tab layout of ABalanceDetailsActivity from its layout by id, and
 * clears both on unbind. Both lookups are required, so a missing id fails when the binding is
 * built. unbind can run once only; a second call throws IllegalStateException.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ABalanceDetailsActivity_ViewBinding implements Unbinder {
  private ABalanceDetailsActivity target;

  public ABalanceDetailsActivity_ViewBinding(ABalanceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ABalanceDetailsActivity_ViewBinding(ABalanceDetailsActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    ABalanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.ctlTabLayout = null;
  }
}
