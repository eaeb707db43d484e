/*
 * Connects PAllEvaluationActivity's four annotated view fields to the views in its layout. The
 * constructor looks up each id under the source view, or under the window's decor view when only
 * the activity is given, and throws if an id is missing. No click listeners are set, so unbind
 * only clears the fields and the target. A second unbind throws.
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

public class PAllEvaluationActivity_ViewBinding implements Unbinder {
  private PAllEvaluationActivity target;

  @UiThread
  public PAllEvaluationActivity_ViewBinding(PAllEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PAllEvaluationActivity_ViewBinding(PAllEvaluationActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PAllEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;
  }
}
