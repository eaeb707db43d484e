/*
 * Fills the activity's five view fields by looking up each layout id and checking its type, and
 * empties them again when unbound. Butter Knife's findRequiredViewAsType throws when a view is
 * missing or has another type.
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

public class ONegotiationHistoryActivity_ViewBinding implements Unbinder {
  private ONegotiationHistoryActivity target;

  public ONegotiationHistoryActivity_ViewBinding(ONegotiationHistoryActivity target) {
    // Searches the window's decor view, so the layout has to be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ONegotiationHistoryActivity_ViewBinding(ONegotiationHistoryActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvNegotiateHistoryHRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_negotiate_history_h_recycler_view, "field 'rvNegotiateHistoryHRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvNegotiateHistoryVRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_negotiate_history_v_recycler_view, "field 'rvNegotiateHistoryVRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ONegotiationHistoryActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference first so any later call reaches the check above.
    this.target = null;

    target.tlToolbar = null;
    target.rvNegotiateHistoryHRecyclerView = null;
    target.msvStatusView = null;
    target.rvNegotiateHistoryVRecyclerView = null;
    target.srlRefreshLayout = null;
  }
}
