/*
 * Connects the activity to its layout: the constructor finds the four views by id and writes them
 * into the activity's fields, then makes the invite button call onViewClicked. unbind reverses
 * this.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class PPaySuccessFightActivity_ViewBinding implements Unbinder {
    private PPaySuccessFightActivity target;

    private View view2131296362;

    @UiThread
    public PPaySuccessFightActivity_ViewBinding(PPaySuccessFightActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PPaySuccessFightActivity_ViewBinding(final PPaySuccessFightActivity target, View source) {
        this.target = target;

        View view;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        // The button is kept in a field so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
        view2131296362 = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PPaySuccessFightActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.tvPeople = null;
        target.rvRecyclerView = null;
        target.tvCountdown = null;

        view2131296362.setOnClickListener(null);
        view2131296362 = null;
    }
}
