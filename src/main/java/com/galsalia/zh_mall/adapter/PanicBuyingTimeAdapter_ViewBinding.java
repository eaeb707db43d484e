/*
 * Assigns PanicBuyingTimeAdapter's tvTime and tvStatus from the row passed in, and fails if either
 * id is missing or is not a TextView. unbind clears both fields. A second unbind throws
 * IllegalStateException, because the first one drops the target.
 */
package com.galsalia.zh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class PanicBuyingTimeAdapter_ViewBinding implements Unbinder {
    private PanicBuyingTimeAdapter target;

    @UiThread
    public PanicBuyingTimeAdapter_ViewBinding(PanicBuyingTimeAdapter target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PanicBuyingTimeAdapter target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvStatus = null;
    }
}
