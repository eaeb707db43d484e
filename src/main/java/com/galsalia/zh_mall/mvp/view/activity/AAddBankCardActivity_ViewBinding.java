/*
 * Binds AAddBankCardActivity's eight view fields to views in a layout by id and wires the
 * send-code view's click to onSendCode. The constructor fills every field, and unbind clears them
 * and removes the click listener, so each must run once, in that order.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.BankCardEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AAddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private AAddBankCardActivity target;

    /**
     * Keeps the send-code view so unbind can remove its click listener.
     */
    private View view7f09020c;

    public AAddBankCardActivity_ViewBinding(AAddBankCardActivity target) {
        // With no view given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AAddBankCardActivity_ViewBinding(final AAddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, and the quoted text names the field in the error butterknife
        // raises when the id is not found.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.bcetBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'bcetBankCardNumber'", BankCardEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The send-code view is fetched once and serves both as the cdtvSendCode field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.cdtv_send_code, "field 'cdtvSendCode' and method 'onSendCode'");
        target.cdtvSendCode = Utils.castView(view, R.id.cdtv_send_code, "field 'cdtvSendCode'", CountDownTextView.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCode();
            }
        });
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.etChildBankName = Utils.findRequiredViewAsType(source, R.id.et_child_bank_name, "field 'etChildBankName'", EditText.class);
    }

    @Override
    public void unbind() {
        AAddBankCardActivity target = this.target;
        // A second unbind throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.bcetBankCardNumber = null;
        target.etName = null;
        target.etPhone = null;
        target.etCode = null;
        target.cdtvSendCode = null;
        target.etBankName = null;
        target.etChildBankName = null;

        // Removing the listener stops a later click from reaching the activity after its fields
        // are null.
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
    }
}
