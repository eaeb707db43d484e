/*
 * Connects GoodsDetailsBottomView's bound fields to its child views, routes taps on nine of them
 * to onViewClicked, and undoes both on unbind. For each clickable view it finds the view once,
 * casts it into the target's field, keeps its own reference, and installs a debouncing listener
 * that calls the target. The remaining views are only looked up and cast. unbind clears the target
 * and all fields, then removes every listener through the kept references, and it can succeed only
 * once.
 */
package com.galsalia.zh_mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class GoodsDetailsBottomView_ViewBinding implements Unbinder {
    private GoodsDetailsBottomView target;

    /**
     * Kept separately from the target's fields so that unbind can still remove the listeners after
     * it has cleared those fields.
     */
    private View fightCustomerServiceView;
    private View fightCollectView;
    private View fightAddShoppingCarView;
    private View llFightBuyView;
    private View generalCustomerServiceView;
    private View generalCollectView;
    private View generalAddShoppingCarView;
    private View llAloneBuyView;
    private View btnDirectBuyView;

    @UiThread
    public GoodsDetailsBottomView_ViewBinding(GoodsDetailsBottomView target) {
        this(target, target);
    }

    @UiThread
    public GoodsDetailsBottomView_ViewBinding(final GoodsDetailsBottomView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and the
        // method in that error. The view is found before the cast so that one instance both fills
        // the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.fightCustomerService, "field 'fightCustomerService' and method 'onViewClicked'");
        target.fightCustomerService = Utils.castView(view, R.id.fightCustomerService, "field 'fightCustomerService'", LinearLayout.class);
        fightCustomerServiceView = view;
        // DebouncingOnClickListener suppresses clicks that come in quick succession after one has
        // been handled, so a fast double tap on the favourite control does not reach onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fightCollect, "field 'fightCollect' and method 'onViewClicked'");
        target.fightCollect = Utils.castView(view, R.id.fightCollect, "field 'fightCollect'", LinearLayout.class);
        fightCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fightAddShoppingCar, "field 'fightAddShoppingCar' and method 'onViewClicked'");
        target.fightAddShoppingCar = Utils.castView(view, R.id.fightAddShoppingCar, "field 'fightAddShoppingCar'", TextView.class);
        fightAddShoppingCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fight_buy, "field 'llFightBuy' and method 'onViewClicked'");
        target.llFightBuy = Utils.castView(view, R.id.ll_fight_buy, "field 'llFightBuy'", LinearLayout.class);
        llFightBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two bar roots are only looked up, never clicked; setGoodsDetails switches their
        // visibility for type 3.
        target.fightBottomRootView = Utils.findRequiredViewAsType(source, R.id.fightBottomRootView, "field 'fightBottomRootView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.generalCustomerService, "field 'generalCustomerService' and method 'onViewClicked'");
        target.generalCustomerService = Utils.castView(view, R.id.generalCustomerService, "field 'generalCustomerService'", LinearLayout.class);
        generalCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.generalCollect, "field 'generalCollect' and method 'onViewClicked'");
        target.generalCollect = Utils.castView(view, R.id.generalCollect, "field 'generalCollect'", LinearLayout.class);
        generalCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.generalAddShoppingCar, "field 'generalAddShoppingCar' and method 'onViewClicked'");
        target.generalAddShoppingCar = Utils.castView(view, R.id.generalAddShoppingCar, "field 'generalAddShoppingCar'", Button.class);
        generalAddShoppingCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.generalBottomRootView = Utils.findRequiredViewAsType(source, R.id.generalBottomRootView, "field 'generalBottomRootView'", LinearLayout.class);
        // changeCollect writes to these four views, choosing the fight or the general pair by
        // product type.
        target.fightCollectIcon = Utils.findRequiredViewAsType(source, R.id.fightCollectIcon, "field 'fightCollectIcon'", ImageView.class);
        target.fightCollectText = Utils.findRequiredViewAsType(source, R.id.fightCollectText, "field 'fightCollectText'", TextView.class);
        target.generalCollectIcon = Utils.findRequiredViewAsType(source, R.id.generalCollectIcon, "field 'generalCollectIcon'", ImageView.class);
        target.generalCollectText = Utils.findRequiredViewAsType(source, R.id.generalCollectText, "field 'generalCollectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_alone_buy, "field 'llAloneBuy' and method 'onViewClicked'");
        target.llAloneBuy = Utils.castView(view, R.id.ll_alone_buy, "field 'llAloneBuy'", LinearLayout.class);
        llAloneBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_direct_buy, "field 'btnDirectBuy' and method 'onViewClicked'");
        target.btnDirectBuy = Utils.castView(view, R.id.btn_direct_buy, "field 'btnDirectBuy'", Button.class);
        btnDirectBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The price texts and the off-shelf strip are written only by setGoodsDetails and
        // setSpecialPrice.
        target.tvAlonePrice = Utils.findRequiredViewAsType(source, R.id.tv_alone_price, "field 'tvAlonePrice'", TextView.class);
        target.tvFightPrice = Utils.findRequiredViewAsType(source, R.id.tv_fight_price, "field 'tvFightPrice'", TextView.class);
        target.llOffShelf = Utils.findRequiredViewAsType(source, R.id.ll_off_shelf, "field 'llOffShelf'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsBottomView target = this.target;
        // Clearing the target first makes a second unbind throw here, before it touches any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any call on the view that reaches a bound field throws a
        // NullPointerException.
        target.fightCustomerService = null;
        target.fightCollect = null;
        target.fightAddShoppingCar = null;
        target.llFightBuy = null;
        target.fightBottomRootView = null;
        target.generalCustomerService = null;
        target.generalCollect = null;
        target.generalAddShoppingCar = null;
        target.generalBottomRootView = null;
        target.fightCollectIcon = null;
        target.fightCollectText = null;
        target.generalCollectIcon = null;
        target.generalCollectText = null;
        target.llAloneBuy = null;
        target.btnDirectBuy = null;
        target.tvAlonePrice = null;
        target.tvFightPrice = null;
        target.llOffShelf = null;

        // The listeners are removed after the fields are cleared, which still works because these
        // references are kept separately; afterwards taps no longer reach the target.
        fightCustomerServiceView.setOnClickListener(null);
        fightCustomerServiceView = null;
        fightCollectView.setOnClickListener(null);
        fightCollectView = null;
        fightAddShoppingCarView.setOnClickListener(null);
        fightAddShoppingCarView = null;
        llFightBuyView.setOnClickListener(null);
        llFightBuyView = null;
        generalCustomerServiceView.setOnClickListener(null);
        generalCustomerServiceView = null;
        generalCollectView.setOnClickListener(null);
        generalCollectView = null;
        generalAddShoppingCarView.setOnClickListener(null);
        generalAddShoppingCarView = null;
        llAloneBuyView.setOnClickListener(null);
        llAloneBuyView = null;
        btnDirectBuyView.setOnClickListener(null);
        btnDirectBuyView = null;
    }
}
