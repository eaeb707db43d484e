/*
 * Looks up FightActivity's four views by id, either in the activity window's decor view or in a
 * given root. It throws if any view is missing or has the wrong type. unbind clears those fields
 * once and rejects a second call. No click handlers are attached here, because the activity sets
 * its listeners in code.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class FightActivity_ViewBinding implements Unbinder {
  private FightActivity target;

  public FightActivity_ViewBinding(FightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FightActivity_ViewBinding(FightActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FightActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.tlToolbar = null;
  }
}
