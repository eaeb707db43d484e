/*
 * Connects OOrderManagerActivity's three view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, while the other searches
 * the view it is given. unbind nulls the fields and the stored target.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class OOrderManagerActivity_ViewBinding implements Unbinder {
  private OOrderManagerActivity target;

  public OOrderManagerActivity_ViewBinding(OOrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OOrderManagerActivity_ViewBinding(OOrderManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type.
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OOrderManagerActivity target = this.target;
    // The target is nulled below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTabLayout = null;
    target.tlToolbar = null;
    target.vpViewPager = null;
  }
}
