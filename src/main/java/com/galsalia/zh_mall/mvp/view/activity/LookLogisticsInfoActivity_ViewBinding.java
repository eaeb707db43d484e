/*
 * Fills the activity's toolbar, three text views, status view and list from the layout by id.
 * unbind sets them back to null.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class LookLogisticsInfoActivity_ViewBinding implements Unbinder {
  private LookLogisticsInfoActivity target;

  @UiThread
  public LookLogisticsInfoActivity_ViewBinding(LookLogisticsInfoActivity target) {
    // Looks up from the window's decor view, which holds the content only after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogisticsInfoActivity_ViewBinding(LookLogisticsInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted text
    // names the field in that error message.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLogisticsInfoActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvCompany = null;
    target.tvNumber = null;
    target.tvState = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;
  }
}
