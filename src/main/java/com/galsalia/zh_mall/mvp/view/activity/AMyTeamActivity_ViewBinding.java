/*
 * Binds AMyTeamActivity's nine view fields from a root view and sends clicks on the share icon to
 * onViewClicked. The icon is also kept in ivUserShareView so unbind can detach its listener.
 * unbind clears every field and may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AMyTeamActivity_ViewBinding implements Unbinder {
    private AMyTeamActivity target;

    /**
     * Held apart from the activity's own field because unbind sets that field to null before it
     * removes the listener.
     */
    private View ivUserShareView;

    public AMyTeamActivity_ViewBinding(AMyTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AMyTeamActivity_ViewBinding(final AMyTeamActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvNextProfit = Utils.findRequiredViewAsType(source, R.id.tv_next_profit, "field 'tvNextProfit'", TextView.class);
        target.tvNextCount = Utils.findRequiredViewAsType(source, R.id.tv_next_count, "field 'tvNextCount'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        // The lookup is split into findRequiredView and castView so the same View both fills the
        // field and gets the listener; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_user_share, "field 'ivUserShare' and method 'onViewClicked'");
        target.ivUserShare = Utils.castView(view, R.id.iv_user_share, "field 'ivUserShare'", ImageView.class);
        ivUserShareView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        ivUserShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AMyTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.civAvatar = null;
        target.tvUserName = null;
        target.tvCreateTime = null;
        target.tvRight = null;
        target.tvNextProfit = null;
        target.tvNextCount = null;
        target.rvRecyclerView = null;
        target.ivUserShare = null;

        // Removing the listener drops its captured reference to the activity, so the view no
        // longer keeps it reachable.
        ivUserShareView.setOnClickListener(null);
        ivUserShareView = null;
    }
}
