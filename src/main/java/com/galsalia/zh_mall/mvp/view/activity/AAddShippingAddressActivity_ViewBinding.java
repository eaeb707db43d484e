/*
 * Binds AAddShippingAddressActivity's seven view fields to views in a layout by id and routes two
 * clicks: the delete view to onDelAddress and the area row to onAreaSelect. unbind reverses this
 * by nulling the fields and removing both listeners, and it may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AAddShippingAddressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as gone.
     */
    private AAddShippingAddressActivity target;

    /**
     * The delete and area views are kept so unbind can remove their click listeners.
     */
    private View view7f0903af;
    private View view7f0902b0;

    public AAddShippingAddressActivity_ViewBinding(AAddShippingAddressActivity target) {
        // Searches the activity window's decor view when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public AAddShippingAddressActivity_ViewBinding(final AAddShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        target.sIsDefault = Utils.findRequiredViewAsType(source, R.id.s_is_default, "field 'sIsDefault'", Switch.class);
        // The delete view is fetched once and used both as the tvDelete field and as the click
        // source for onDelAddress.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDelAddress'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f0903af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelAddress();
            }
        });
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
        // The area row is bound only for its click, with no field, and passes the clicked view on
        // to onAreaSelect.
        view = Utils.findRequiredView(source, R.id.ll_area_layout, "method 'onAreaSelect'");
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaSelect(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AAddShippingAddressActivity target = this.target;
        // A repeated unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sIsDefault = null;
        target.tvDelete = null;
        target.tlToolbar = null;
        target.tvArea = null;
        target.etRecipient = null;
        target.etPhone = null;
        target.etDetailsAddress = null;

        // Listeners are removed so clicks cannot reach the activity after its fields are cleared.
        view7f0903af.setOnClickListener(null);
        view7f0903af = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
    }
}
