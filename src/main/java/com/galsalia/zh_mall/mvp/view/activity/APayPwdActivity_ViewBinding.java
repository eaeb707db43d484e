/*
 * Binds APayPwdActivity's toolbar, two layouts and two code fields, and routes clicks on the
 * complete button to onComplete. The button is not stored on the activity, only in
 * btnCompleteView, so unbind can remove its listener after it clears the activity's fields. A
 * second unbind is rejected.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.CodeEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class APayPwdActivity_ViewBinding implements Unbinder {
    private APayPwdActivity target;

    private View btnCompleteView;

    public APayPwdActivity_ViewBinding(APayPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public APayPwdActivity_ViewBinding(final APayPwdActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.llFirstPwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_first_pwd_layout, "field 'llFirstPwdLayout'", LinearLayout.class);
        target.llPwdAgainLayout = Utils.findRequiredViewAsType(source, R.id.ll_again_pwd_layout, "field 'llPwdAgainLayout'", LinearLayout.class);
        target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'cetPwd'", CodeEditText.class);
        target.cetPwdAgain = Utils.findRequiredViewAsType(source, R.id.cet_pwd_again, "field 'cetPwdAgain'", CodeEditText.class);
        View view;
        // The description names only the method, so a missing btn_complete id fails with a message
        // naming onComplete.
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onComplete'");
        btnCompleteView = view;
        // Rapid repeat taps are dropped before they reach onComplete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onComplete();
            }
        });
    }

    @Override
    public void unbind() {
        APayPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.llFirstPwdLayout = null;
        target.llPwdAgainLayout = null;
        target.cetPwd = null;
        target.cetPwdAgain = null;

        // Detaching the listener releases the activity it captured as target.
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
    }
}
