/*
 * Binds the help-center screen's toolbar, recycler view and refresh layout into a
 * SHelpCenterActivity. Each lookup throws IllegalStateException if its id is missing or the view
 * has another type. unbind nulls all three fields and may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class SHelpCenterActivity_ViewBinding implements Unbinder {
    private SHelpCenterActivity target;

    public SHelpCenterActivity_ViewBinding(SHelpCenterActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SHelpCenterActivity_ViewBinding(SHelpCenterActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SHelpCenterActivity target = this.target;
        // A second call throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.rvRecyclerView = null;
        target.srlRefreshLayout = null;
    }
}
