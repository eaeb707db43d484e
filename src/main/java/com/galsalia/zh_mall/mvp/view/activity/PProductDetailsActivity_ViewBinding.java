/*
 * Binds the product-details screen's views into a PProductDetailsActivity's fields, wires its
 * click targets, and undoes both on unbind. The constructor looks up each required view under a
 * root view and assigns it to the matching activity field. It also attaches debouncing click
 * listeners that call back into the activity, and keeps each clickable view in one of this class's
 * own fields so unbind can later detach its listener. Five views route to the shared onViewClicked
 * handler and two route to dedicated methods.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.MyNestedScrollView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.GoodsCommentListView;
import com.galsalia.zh_mall.widget.GoodsDetailsBottomView;
import com.galsalia.zh_mall.widget.GoodsDetailsTopView;
import com.galsalia.zh_mall.widget.ProductBannerView;
import com.galsalia.zh_mall.widget.ProductFightListView;

public class PProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is also how a repeated unbind is
     * detected.
     */
    private PProductDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Each is assigned once in the
     * constructor and nulled in unbind.
     */
    private View view7f09019c;
    private View view7f09018c;
    private View view7f0901af;
    private View view7f0901b0;
    private View view7f0901f9;
    private View view7f090433;
    private View view7f09018b;

    /**
     * Searches under the window's decor view, so every id must be somewhere in the activity's
     * content, and the content view must already be set when this runs.
     */
    public PProductDetailsActivity_ViewBinding(PProductDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, quoting its description string, when the id is
     * absent. The typed variants also throw when the view has a different class, so a layout
     * change that drops or retypes a view fails here instead of later. target is final because the
     * anonymous listeners capture it.
     */
    public PProductDetailsActivity_ViewBinding(final PProductDetailsActivity target, View source) {
        this.target = target;

        target.pbvBannerView = Utils.findRequiredViewAsType(source, R.id.pbv_banner_view, "field 'pbvBannerView'", ProductBannerView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_product_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rlToolbar2 = Utils.findRequiredViewAsType(source, R.id.rl_product_toolbar_, "field 'rlToolbar2'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroller, "field 'nestedScrollView'", MyNestedScrollView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
        target.llEvaluationTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_top_layout, "field 'llEvaluationTopLayout'", LinearLayout.class);
        target.llDetailsTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_details_top_layout, "field 'llDetailsTopLayout'", LinearLayout.class);
        target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
        target.specialPrice = Utils.findRequiredViewAsType(source, R.id.specialPrice, "field 'specialPrice'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
        target.goodsFreight = Utils.findRequiredViewAsType(source, R.id.goodsFreight, "field 'goodsFreight'", TextView.class);
        target.goodsSales = Utils.findRequiredViewAsType(source, R.id.goodsSales, "field 'goodsSales'", TextView.class);
        target.teamRootView = Utils.findRequiredViewAsType(source, R.id.teamRootView, "field 'teamRootView'", ProductFightListView.class);
        target.goodsCommentListView = Utils.findRequiredViewAsType(source, R.id.goodsCommentListView, "field 'goodsCommentListView'", GoodsCommentListView.class);
        target.goodsDetailsBottomView = Utils.findRequiredViewAsType(source, R.id.goodsDetailsBottomView, "field 'goodsDetailsBottomView'", GoodsDetailsBottomView.class);
        target.goodsDetailsTopView = Utils.findRequiredViewAsType(source, R.id.goodsDetailsTopView, "field 'goodsDetailsTopView'", GoodsDetailsTopView.class);

        View view;
        // This view is both a field and a click source, so it is found once untyped, then cast,
        // and the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back_, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back_, "field 'ivBack'", ImageView.class);
        view7f09018c = view;
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the one onViewClicked handler can tell
                // which of its five sources fired.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f0901af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goto_shopping_cart, "field 'ivGotoShoppingCart' and method 'onViewClicked'");
        target.ivGotoShoppingCart = Utils.castView(view, R.id.iv_goto_shopping_cart, "field 'ivGotoShoppingCart'", ImageView.class);
        view7f09019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_goods, "field 'ivShareGoods' and method 'onViewClicked'");
        target.ivShareGoods = Utils.castView(view, R.id.iv_share_goods, "field 'ivShareGoods'", ImageView.class);
        view7f0901b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Not clickable, so only the typed lookup is needed.
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);

        // Bound for its click alone. No activity field receives it, so only this class holds a
        // reference.
        view = Utils.findRequiredView(source, R.id.tv_view_all_fight, "method 'gotoAllFightView'");
        view7f090433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoAllFightView();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_product_choose_params, "method 'showSpecificationDialog'");
        view7f0901f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSpecificationDialog();
            }
        });
        // A second back view, separate from iv_back_, also routed to onViewClicked but with no
        // field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * First nulls the activity's view fields so it no longer references the hierarchy. Then it
     * clears each stored view's listener, because those listeners capture the activity and would
     * keep it reachable from the views.
     */
    @Override
    public void unbind() {
        PProductDetailsActivity target = this.target;
        // Clearing target first makes a second call fail here, before it reaches views that the
        // first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbvBannerView = null;
        target.rlToolbar = null;
        target.rlToolbar2 = null;
        target.nestedScrollView = null;
        target.msvStatusView = null;
        target.wvWebView = null;
        target.llEvaluationTopLayout = null;
        target.llDetailsTopLayout = null;
        target.ctlTabLayout = null;
        target.specialPrice = null;
        target.originalPrice = null;
        target.goodsTitle = null;
        target.goodsFreight = null;
        target.goodsSales = null;
        target.teamRootView = null;
        target.goodsCommentListView = null;
        target.goodsDetailsBottomView = null;
        target.goodsDetailsTopView = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivGotoShoppingCart = null;
        target.ivShareGoods = null;
        target.tvProductType = null;

        // Each listener is removed before its reference is dropped. In the reverse order there
        // would be no handle left to detach it with.
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
        view7f090433.setOnClickListener(null);
        view7f090433 = null;
        view7f0901f9.setOnClickListener(null);
        view7f0901f9 = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
    }
}
