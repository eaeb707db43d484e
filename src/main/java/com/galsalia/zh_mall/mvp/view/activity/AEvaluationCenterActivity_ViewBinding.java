/*
 * Finds the evaluation center's toolbar, refresh layout, list and status view under a root view
 * and assigns them to the activity's fields; unbind nulls them again. No click listeners are set
 * here, so unbind has nothing to detach.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AEvaluationCenterActivity_ViewBinding implements Unbinder {
  private AEvaluationCenterActivity target;

  @UiThread
  public AEvaluationCenterActivity_ViewBinding(AEvaluationCenterActivity target) {
    // Uses the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AEvaluationCenterActivity_ViewBinding(AEvaluationCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AEvaluationCenterActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
  }
}
