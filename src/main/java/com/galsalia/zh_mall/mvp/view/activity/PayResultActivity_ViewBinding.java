/*
 * Binds the payment-result screen's two layouts, toolbar and view-order button into a
 * PayResultActivity. It also wires three buttons to the activity's retry, view-order and go-home
 * methods through debouncing click listeners. unbind nulls the fields and detaches the listeners,
 * and it may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    /**
     * Clicked views kept only so unbind can detach their listeners.
     */
    private View view7f090080;
    private View view7f090077;
    private View view7f090078;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        target.llPayFailedLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_failed, "field 'llPayFailedLayout'", LinearLayout.class);
        target.llPaySuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccessLayout'", LinearLayout.class);

        View view;
        // Found once untyped because the button is both a field and a click source. castView
        // throws if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_view_order, "field 'btnViewOrder' and method 'onGotoOrderView'");
        target.btnViewOrder = Utils.castView(view, R.id.btn_view_order, "field 'btnViewOrder'", Button.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoOrderView();
            }
        });
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);

        // The retry and home buttons are bound for clicks alone and never stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_retry_pay, "method 'onRetryPay'");
        view7f090077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_return_home, "method 'onGotoHomeView'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoHomeView();
            }
        });
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // A second call throws here, before it reaches listener fields that the first call already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPayFailedLayout = null;
        target.llPaySuccessLayout = null;
        target.btnViewOrder = null;
        target.tlToolbar = null;

        // Removing the listeners drops the views' captured reference to the activity.
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
