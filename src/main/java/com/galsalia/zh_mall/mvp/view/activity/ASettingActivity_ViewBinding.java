/*
 * Binds ASettingActivity's toolbar, seven UserInfoView rows and the logout button to views found
 * in a layout. Each of the eight clickable views calls onViewClicked with the clicked view, and
 * the activity tells them apart by id. The constructor stores every clickable view in its own
 * private field. unbind uses those fields to remove the listeners and nulls all nine activity
 * fields, and it may be called only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.UserInfoView;

public class ASettingActivity_ViewBinding implements Unbinder {
    private ASettingActivity target;

    /**
     * One field per view that got a click listener, eight in all; the toolbar is bound without a
     * listener, so it has no entry here.
     */
    private View view2131297346;
    private View view2131297342;
    private View view2131297349;
    private View view2131297348;
    private View view2131297347;
    private View view2131297357;
    private View view2131297354;
    private View view2131296366;

    /**
     * Searches from the window's decor view, so the ids are looked up in whatever content the
     * activity has set at the time of the call.
     */
    public ASettingActivity_ViewBinding(ASettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable row goes through the same steps: find the view, failing with the description
     * if the id is absent; cast it to the field type; then remember it and attach a debounced
     * listener that forwards to onViewClicked.
     */
    public ASettingActivity_ViewBinding(final ASettingActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar needs no listener here because ASettingActivity sets its left-click handler
        // itself in initListener.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.uiv_clear_cache, "field 'uivClearCacheView' and method 'onViewClicked'");
        target.uivClearCacheView = Utils.castView(view, R.id.uiv_clear_cache, "field 'uivClearCacheView'", UserInfoView.class);
        view2131297346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method with p0, the clicked view, so the
                // switch in onViewClicked depends on getId() of this argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_about, "field 'uivAboutView' and method 'onViewClicked'");
        target.uivAboutView = Utils.castView(view, R.id.uiv_about, "field 'uivAboutView'", UserInfoView.class);
        view2131297342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_help_center, "field 'uivHelpView' and method 'onViewClicked'");
        target.uivHelpView = Utils.castView(view, R.id.uiv_help_center, "field 'uivHelpView'", UserInfoView.class);
        view2131297349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_help_call_customer, "field 'uivCallCustomerView' and method 'onViewClicked'");
        target.uivCallCustomerView = Utils.castView(view, R.id.uiv_help_call_customer, "field 'uivCallCustomerView'", UserInfoView.class);
        view2131297348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_feedback, "field 'uivFeedbackView' and method 'onViewClicked'");
        target.uivFeedbackView = Utils.castView(view, R.id.uiv_feedback, "field 'uivFeedbackView'", UserInfoView.class);
        view2131297347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_user_agreement, "field 'uivUserAgreementView' and method 'onViewClicked'");
        target.uivUserAgreementView = Utils.castView(view, R.id.uiv_user_agreement, "field 'uivUserAgreementView'", UserInfoView.class);
        view2131297357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_reward_rules, "field 'uivRewardRulesView' and method 'onViewClicked'");
        target.uivRewardRulesView = Utils.castView(view, R.id.uiv_reward_rules, "field 'uivRewardRulesView'", UserInfoView.class);
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ASettingActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled through the local copy of target, since the instance field was cleared
        // just above.
        target.tlToolbar = null;
        target.uivClearCacheView = null;
        target.uivAboutView = null;
        target.uivHelpView = null;
        target.uivCallCustomerView = null;
        target.uivFeedbackView = null;
        target.uivUserAgreementView = null;
        target.uivRewardRulesView = null;
        target.btnLogout = null;

        // Detaching the listeners removes these views' references back to the activity, which the
        // listeners hold through their captured target.
        view2131297346.setOnClickListener(null);
        view2131297346 = null;
        view2131297342.setOnClickListener(null);
        view2131297342 = null;
        view2131297349.setOnClickListener(null);
        view2131297349 = null;
        view2131297348.setOnClickListener(null);
        view2131297348 = null;
        view2131297347.setOnClickListener(null);
        view2131297347 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
