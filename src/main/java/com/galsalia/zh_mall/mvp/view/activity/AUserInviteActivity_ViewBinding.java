/*
 * Binds the invite screen's toolbar, QR image, code text and invite button onto the activity's
 * fields, and makes a button click call onViewClicked. unbind clears those fields and the button's
 * listener, and throws if it is called a second time.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AUserInviteActivity_ViewBinding implements Unbinder {
    private AUserInviteActivity target;

    /**
     * Only the button gets a listener, so it is the only view kept for unbind.
     */
    private View tvInviteBuddyView;

    public AUserInviteActivity_ViewBinding(AUserInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AUserInviteActivity_ViewBinding(final AUserInviteActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.myQRCode = Utils.findRequiredViewAsType(source, R.id.myQRCode, "field 'myQRCode'", ImageView.class);
        target.myInvite = Utils.findRequiredViewAsType(source, R.id.myInvite, "field 'myInvite'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_invite_buddy, "field 'tvInviteBuddy' and method 'onViewClicked'");
        target.tvInviteBuddy = Utils.castView(view, R.id.tv_invite_buddy, "field 'tvInviteBuddy'", Button.class);
        tvInviteBuddyView = view;
        // Debounced so a rapid double tap on the button opens the share dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AUserInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.myQRCode = null;
        target.myInvite = null;
        target.tvInviteBuddy = null;

        tvInviteBuddyView.setOnClickListener(null);
        tvInviteBuddyView = null;
    }
}
