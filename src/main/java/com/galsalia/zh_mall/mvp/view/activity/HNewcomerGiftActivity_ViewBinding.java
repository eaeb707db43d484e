/*
 * Stores the screen's toolbar, list and status view in the activity's fields and wires the gift
 * button to the activity's onGetGift. unbind clears the fields and removes the button's listener.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class HNewcomerGiftActivity_ViewBinding implements Unbinder {
    private HNewcomerGiftActivity target;

    /**
     * Kept so unbind can reach the button again to detach its listener.
     */
    private View viewGetGift;

    public HNewcomerGiftActivity_ViewBinding(HNewcomerGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HNewcomerGiftActivity_ViewBinding(final HNewcomerGiftActivity target, View source) {
        this.target = target;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        // Found without a type check because only its click is needed; a missing id still throws.
        viewGetGift = Utils.findRequiredView(source, R.id.btn_get_gift, "method 'onGetGift'");
        // The debouncing listener drops further clicks on bound views until a runnable it posts
        // has run, so a quick double tap calls onGetGift only once.
        viewGetGift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetGift();
            }
        });
    }

    @Override
    public void unbind() {
        HNewcomerGiftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tlToolbar = null;
        target.rvRecyclerView = null;
        target.msvStatusView = null;
        // The listener captures the activity, so clearing it stops the button from keeping the
        // activity referenced after unbind.
        viewGetGift.setOnClickListener(null);
        viewGetGift = null;
    }
}
