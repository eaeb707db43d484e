/*
 * Binds ARegisterActivity's view fields to views found in a layout and wires four click handlers,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by id and
 * casts it to the field's type before assigning it to the activity. For clickable views it also
 * keeps a private reference, so unbind can later detach the listener. unbind may run only once: it
 * nulls the activity's fields and removes each listener it set, and a second call throws.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ARegisterActivity_ViewBinding implements Unbinder {
    private ARegisterActivity target;

    /**
     * Views that received a click listener, kept so unbind can clear it; the other bound views get
     * no listener and are not tracked here.
     */
    private View view2131296421;
    private View view2131296408;
    private View view2131297327;
    private View view2131296370;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * current content.
     */
    public ARegisterActivity_ViewBinding(ARegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ARegisterActivity_ViewBinding(final ARegisterActivity target, View source) {
        this.target = target;

        View view;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_input_phone, "field 'cetPhone'", ClearEditText.class);
        target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_input_code, "field 'cetCode'", ClearEditText.class);
        // Looked up as a plain View first because the same instance becomes both the cetArea field
        // and a click source; the description string names both for the error raised when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.cet_input_area, "field 'cetArea' and method 'onViewClicked'");
        target.cetArea = Utils.castView(view, R.id.cet_input_area, "field 'cetArea'", ClearEditText.class);
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cetInvitationCode = Utils.findRequiredViewAsType(source, R.id.cet_input_invitation_code, "field 'cetInvitationCode'", ClearEditText.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onSendCode'");
        target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onViewClicked'");
        target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
        view2131297327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_register is bound only for its click; the activity keeps no field for it, so unbind
        // only clears its listener.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
    }

    @Override
    public void unbind() {
        ARegisterActivity target = this.target;
        // Nulling target first makes a repeated unbind fail at this check rather than touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.cetPhone = null;
        target.cetCode = null;
        target.cetArea = null;
        target.cetInvitationCode = null;
        target.cbAgree = null;
        target.cdtvGetCode = null;
        target.tvUserProtocol = null;

        // Removing the listeners drops these views' references to the activity, which the
        // anonymous listeners hold through the captured target.
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
    }
}
