/*
 * Wires the user-info screen's views into the activity's fields and routes their clicks to its
 * handler methods, in the ButterKnife binder style. The constructor looks up each view by id under
 * a source view and stores it on the target activity. For each clickable row it also keeps the
 * view in a private field and installs a debouncing listener that calls the matching activity
 * method. unbind undoes this once: it clears the activity's fields, then removes each listener and
 * drops the kept view.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.UserInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity: set by the constructor and nulled by unbind, which uses null as the
     * already-unbound marker.
     */
    private AUserInfoActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners; the toolbar and avatar
     * image get no listener, so they are not kept.
     */
    private View sexView;
    private View birthdayView;
    private View avatarLayoutView;
    private View nicknameView;
    private View shippingAddressView;
    private View bindPhoneView;
    private View modifyPwdView;
    private View bankCardView;

    /**
     * Looks views up under the window's decor view, so every id may sit anywhere in the activity's
     * hierarchy; the content view must already be set.
     */
    public AUserInfoActivity_ViewBinding(AUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AUserInfoActivity_ViewBinding(final AUserInfoActivity target, View source) {
        this.target = target;

        // A missing id throws an exception naming the quoted field, and castView throws the same
        // way on a wrong type, so a layout that lacks these views fails at bind time.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        // One local variable is reused for each clickable row: find the view, cast it onto the
        // activity field, remember it, then attach its listener.
        View view = Utils.findRequiredView(source, R.id.uiv_sex, "field 'uivSexView' and method 'onChooseSexDialog'");
        target.uivSexView = Utils.castView(view, R.id.uiv_sex, "field 'uivSexView'", UserInfoView.class);
        sexView = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run, so a quick double tap opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseSexDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_birthday, "field 'uivBirthday' and method 'onChooseBirthdayDialog'");
        target.uivBirthday = Utils.castView(view, R.id.uiv_birthday, "field 'uivBirthday'", UserInfoView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseBirthdayDialog();
            }
        });
        // The avatar image has no listener; taps on the avatar go to the surrounding layout bound
        // next.
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_avatar_layout, "field 'rlAvatarLayout' and method 'onChooseAvatarDialog'");
        target.rlAvatarLayout = Utils.castView(view, R.id.rl_avatar_layout, "field 'rlAvatarLayout'", RelativeLayout.class);
        avatarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseAvatarDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_nickname, "field 'uivNickname' and method 'onModifyNickname'");
        target.uivNickname = Utils.castView(view, R.id.uiv_nickname, "field 'uivNickname'", UserInfoView.class);
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModifyNickname();
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_shipping_address, "field 'uivShippingAddress' and method 'gotoAddressView'");
        target.uivShippingAddress = Utils.castView(view, R.id.uiv_shipping_address, "field 'uivShippingAddress'", UserInfoView.class);
        shippingAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoAddressView();
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_bind_phone, "field 'uivBindPhone' and method 'gotoModifyPhoneView'");
        target.uivBindPhone = Utils.castView(view, R.id.uiv_bind_phone, "field 'uivBindPhone'", UserInfoView.class);
        bindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoModifyPhoneView();
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_modify_pwd, "field 'uivModifyPwd' and method 'gotoModifyPwdView'");
        target.uivModifyPwd = Utils.castView(view, R.id.uiv_modify_pwd, "field 'uivModifyPwd'", UserInfoView.class);
        modifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoModifyPwdView();
            }
        });
        view = Utils.findRequiredView(source, R.id.uiv_bank_card, "field 'uivBankCard' and method 'gotoBankCardListView'");
        target.uivBankCard = Utils.castView(view, R.id.uiv_bank_card, "field 'uivBankCard'", UserInfoView.class);
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoBankCardListView();
            }
        });
    }

    @Override
    public void unbind() {
        AUserInfoActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.uivSexView = null;
        target.uivBirthday = null;
        target.civAvatar = null;
        target.rlAvatarLayout = null;
        target.uivNickname = null;
        target.uivShippingAddress = null;
        target.uivBindPhone = null;
        target.uivModifyPwd = null;
        target.uivBankCard = null;

        // Each anonymous listener holds the activity, so removing it breaks the view-to-activity
        // reference; the view is then dropped so the binder holds none either.
        sexView.setOnClickListener(null);
        sexView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        avatarLayoutView.setOnClickListener(null);
        avatarLayoutView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        shippingAddressView.setOnClickListener(null);
        shippingAddressView = null;
        bindPhoneView.setOnClickListener(null);
        bindPhoneView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
    }
}
