package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class OAfterSaleListActivity_ViewBinding implements Unbinder {
  private OAfterSaleListActivity target;

  public OAfterSaleListActivity_ViewBinding(OAfterSaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OAfterSaleListActivity_ViewBinding(OAfterSaleListActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OAfterSaleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
  }
}
