/*
 * Finds the RecyclerView, SmartRefreshLayout and MultiStatusView of MeOrderListFragment in source
 * and writes them into its fields, and unbind nulls them again. The constructor must run before
 * initView reads these fields. Each lookup throws an exception if the id is missing or the view
 * has a different type.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;

public class MeOrderListFragment_ViewBinding implements Unbinder {
  private MeOrderListFragment target;

  @UiThread
  public MeOrderListFragment_ViewBinding(MeOrderListFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
