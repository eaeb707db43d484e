/*
 * Gathers the four tab views into the activity's tabViews array and routes each one's click to
 * onTabClick. unbind removes the listeners and drops the array.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class MMainActivity_ViewBinding implements Unbinder {
    private MMainActivity target;

    public MMainActivity_ViewBinding(MMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MMainActivity_ViewBinding(final MMainActivity target, View source) {
        this.target = target;
        // The array order (home, category, cart, me) is the tab index order that onTabClick and
        // selectTab rely on.
        target.tabViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tabViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_tab_category, "field 'tabViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_tab_cart, "field 'tabViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_tab_me, "field 'tabViews'", TextView.class));
        for (View view : target.tabViews) {
            // Each tab gets its own debouncing listener, which passes on the clicked view so
            // onTabClick can find its index.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onTabClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listeners are removed before the array is dropped, because they capture the
        // activity.
        for (View view : target.tabViews) {
            view.setOnClickListener(null);
        }
        target.tabViews = null;
    }
}
