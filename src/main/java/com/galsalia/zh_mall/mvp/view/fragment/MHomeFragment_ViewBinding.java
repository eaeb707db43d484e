/*
 * Connects MHomeFragment to its inflated layout: the constructor looks up each required view by id
 * and stores the list, countdown, banner and refresh views in the fragment's fields. It also wires
 * five views to the fragment's navigation methods through DebouncingOnClickListener. unbind nulls
 * those fields and clears every click listener, and a second call throws IllegalStateException.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.SpikeCountDownView;
import com.yyydjk.library.BannerLayout;

public class MHomeFragment_ViewBinding implements Unbinder {
    private MHomeFragment target;

    /**
     * These clicked views are kept only so unbind can remove their listeners; three of them have
     * no fragment field at all.
     */
    private View viewScdvSeckill;
    private View viewScdvBuy;
    private View viewLlSearchLayout;
    private View viewCvFightView;
    private View viewRlMsgCenterLayout;

    public MHomeFragment_ViewBinding(final MHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text is used in that error message.
        target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
        // The view is fetched untyped first, so one instance serves both as the typed field and as
        // the click target.
        View scdvSeckill = Utils.findRequiredView(source, R.id.scdv_seckill, "field 'scdvSeckillView' and method 'gotoSeckillView'");
        target.scdvSeckillView = Utils.castView(scdvSeckill, R.id.scdv_seckill, "field 'scdvSeckillView'", SpikeCountDownView.class);
        viewScdvSeckill = scdvSeckill;
        // DebouncingOnClickListener ignores clicks that follow too closely on one already handled,
        // so a fast double tap opens the screen only once.
        scdvSeckill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSeckillView();
            }
        });

        View scdvBuy = Utils.findRequiredView(source, R.id.scdv_buy, "field 'scdvBuyView' and method 'gotoPanicBuyingView'");
        target.scdvBuyView = Utils.castView(scdvBuy, R.id.scdv_buy, "field 'scdvBuyView'", SpikeCountDownView.class);
        viewScdvBuy = scdvBuy;
        scdvBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPanicBuyingView();
            }
        });
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'homeBanner'", BannerLayout.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        View llSearchLayout = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'gotoSearchView'");
        viewLlSearchLayout = llSearchLayout;
        llSearchLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSearchView();
            }
        });
        View cvFightView = Utils.findRequiredView(source, R.id.cv_fight_view, "method 'gotoFightView'");
        viewCvFightView = cvFightView;
        cvFightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoFightView();
            }
        });
        View rlMsgCenterLayout = Utils.findRequiredView(source, R.id.rl_msg_center_layout, "method 'gotoMsgCenterView'");
        viewRlMsgCenterLayout = rlMsgCenterLayout;
        rlMsgCenterLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMsgCenterView();
            }
        });
    }

    @Override
    public void unbind() {
        MHomeFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeat call fails
        // at once instead of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProductRecyclerView = null;
        target.scdvSeckillView = null;
        target.scdvBuyView = null;
        target.homeBanner = null;
        target.srlRefreshLayout = null;

        // Clearing the listeners stops these views from holding the anonymous listeners, which
        // reference the fragment.
        viewScdvSeckill.setOnClickListener(null);
        viewScdvSeckill = null;
        viewScdvBuy.setOnClickListener(null);
        viewScdvBuy = null;
        viewLlSearchLayout.setOnClickListener(null);
        viewLlSearchLayout = null;
        viewCvFightView.setOnClickListener(null);
        viewCvFightView = null;
        viewRlMsgCenterLayout.setOnClickListener(null);
        viewRlMsgCenterLayout = null;
    }
}
