/*
 * Fills the three view fields of ABalanceDetailsFragment by id from the given root view;
 * findRequiredViewAsType fails if a view is missing or of another type. unbind clears those fields
 * and the target, so the fragment holds no views afterward.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;

public class ABalanceDetailsFragment_ViewBinding implements Unbinder {
  private ABalanceDetailsFragment target;

  public ABalanceDetailsFragment_ViewBinding(ABalanceDetailsFragment target, View source) {
    this.target = target;

    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    ABalanceDetailsFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefreshLayout = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
  }
}
