/*
 * Connects the cart fragment's views to its fields and sends taps on six of them to the fragment's
 * single onViewClicked method. The constructor looks up each view by id under source and stores it
 * on the target. Views that get a click listener are also kept here, so unbind can detach them
 * after the fragment's fields are cleared. unbind can run once: it nulls every field and listener,
 * and a second call throws.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class MCarFragment_ViewBinding implements Unbinder
{
    /**
     * The fragment being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MCarFragment target;

    /**
     * These six views carry click listeners and are remembered here because unbind nulls the
     * fragment's fields before it removes the listeners.
     */
    private View cbSettlementClickView;
    private View cbMoveAllClickView;
    private View tvMoveCollectionClickView;
    private View tvDeleteClickView;
    private View cbAccountsAllClickView;
    private View tvClearFailProductClickView;

    /**
     * Every lookup is required. If a view is missing under source, or has a different class than
     * its field, the lookup throws, and the quoted text names the field in the message.
     */
    public MCarFragment_ViewBinding(final MCarFragment target, View source)
    {
        this.target = target;

        // One variable is reused for each clickable view, so the same object can be cast into the
        // field, remembered and given a listener.
        View view;
        target.rvFailRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fail_recycler_view, "field 'rvFailRecyclerView'", RecyclerView.class);
        target.rvCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cart_recycler_view, "field 'rvCartRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cb_settlement_layout, "field 'cbSettlementLayout' and method 'onViewClicked'");
        target.cbSettlementLayout = Utils.castView(view, R.id.cb_settlement_layout, "field 'cbSettlementLayout'", CheckBox.class);
        cbSettlementClickView = view;
        // ButterKnife's debouncing listener lets one tap through and ignores further taps until a
        // re-enable step, posted after that tap, has run. A quick double tap therefore reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // All six listeners call the same method with the tapped view, so onViewClicked
                // has to tell the sources apart itself, for example by view id.
                target.onViewClicked(p0);
            }
        });
        // Display-only views are fetched with findRequiredViewAsType and get no listener, so
        // unbind only nulls their fields.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.llManagerCartLayout = Utils.findRequiredViewAsType(source, R.id.ll_manager_cart_layout, "field 'llManagerCartLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_move_all, "field 'cbMoveAll' and method 'onViewClicked'");
        target.cbMoveAll = Utils.castView(view, R.id.cb_move_all, "field 'cbMoveAll'", CheckBox.class);
        cbMoveAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_move_collection, "field 'tvMoveCollection' and method 'onViewClicked'");
        target.tvMoveCollection = Utils.castView(view, R.id.tv_move_collection, "field 'tvMoveCollection'", TextView.class);
        tvMoveCollectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDeleteCart' and method 'onViewClicked'");
        target.tvDeleteCart = Utils.castView(view, R.id.tv_delete, "field 'tvDeleteCart'", TextView.class);
        tvDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_accounts_all, "field 'cbAccountsAll' and method 'onViewClicked'");
        target.cbAccountsAll = Utils.castView(view, R.id.cb_accounts_all, "field 'cbAccountsAll'", CheckBox.class);
        cbAccountsAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.llAccountsLayout = Utils.findRequiredViewAsType(source, R.id.ll_accounts_layout, "field 'llAccountsLayout'", LinearLayout.class);
        target.rlFailProductLayout = Utils.findRequiredViewAsType(source, R.id.rl_fail_product_layout, "field 'rlFailProductLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_fail_product, "field 'tvClearFailProduct' and method 'onViewClicked'");
        target.tvClearFailProduct = Utils.castView(view, R.id.tv_clear_fail_product, "field 'tvClearFailProduct'", TextView.class);
        tvClearFailProductClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        MCarFragment target = this.target;
        // Because target was cleared on the first call, a second unbind fails loudly instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the fragment no longer holds any of the bound views once
        // unbind has run.
        target.rvFailRecyclerView = null;
        target.rvCartRecyclerView = null;
        target.cbSettlementLayout = null;
        target.tlToolbar = null;
        target.llManagerCartLayout = null;
        target.cbMoveAll = null;
        target.tvMoveCollection = null;
        target.tvDeleteCart = null;
        target.cbAccountsAll = null;
        target.tvTotalPrice = null;
        target.msvStatusView = null;
        target.srlRefreshLayout = null;
        target.llAccountsLayout = null;
        target.rlFailProductLayout = null;
        target.tvClearFailProduct = null;

        // Each listener captures target, so a view left with its listener would keep referencing
        // the fragment. Removing the listener and forgetting the view breaks that link.
        cbSettlementClickView.setOnClickListener(null);
        cbSettlementClickView = null;
        cbMoveAllClickView.setOnClickListener(null);
        cbMoveAllClickView = null;
        tvMoveCollectionClickView.setOnClickListener(null);
        tvMoveCollectionClickView = null;
        tvDeleteClickView.setOnClickListener(null);
        tvDeleteClickView = null;
        cbAccountsAllClickView.setOnClickListener(null);
        cbAccountsAllClickView = null;
        tvClearFailProductClickView.setOnClickListener(null);
        tvClearFailProductClickView = null;
    }
}
