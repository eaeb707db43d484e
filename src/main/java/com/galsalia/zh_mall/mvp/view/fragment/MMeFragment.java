/*
 * Shows the profile tab: on load and on each pull-to-refresh it asks the presenter for the user's
 * info. getUserMyInfoSuccess then stores the result and the pay-password flag in the app's user
 * config and fills in the nickname, avatar, level, unread message count and order counts by
 * status. A local broadcast with the action USER_INFO_CHANGE, registered in initView and
 * unregistered in onDestroy, triggers the same reload whenever it arrives. The goto methods open
 * the related screens, and the order ones pass the order manager a tab index from 0 to 4.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.textview.TagTextView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.MMeContract;
import com.galsalia.zh_mall.mvp.presenter.MMePresenter;
import com.galsalia.zh_mall.mvp.view.activity.ABalanceActivity;
import com.galsalia.zh_mall.mvp.view.activity.ACollectionActivity;
import com.galsalia.zh_mall.mvp.view.activity.ACouponCenterActivity;
import com.galsalia.zh_mall.mvp.view.activity.ADistributionActivity;
import com.galsalia.zh_mall.mvp.view.activity.AEvaluationCenterActivity;
import com.galsalia.zh_mall.mvp.view.activity.APayPwdActivity;
import com.galsalia.zh_mall.mvp.view.activity.ASettingActivity;
import com.galsalia.zh_mall.mvp.view.activity.AUserInfoActivity;
import com.galsalia.zh_mall.mvp.view.activity.HMsgCenterActivity;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleListActivity;
import com.galsalia.zh_mall.mvp.view.activity.OOrderManagerActivity;
import com.white.easysp.EasySP;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * @类名称 MMeFragment
 * @类描述 我的
 */
public class MMeFragment extends BaseMvpFragment<MMePresenter> implements MMeContract.View {
    /**
     * Package-private so they can be assigned from the same package; nothing in this class assigns
     * them.
     */
    CircleImageView civAvatar;
    TextView userName;     //用户名
    TextView tvUserLevel;     //用户等级显示
    SmartRefreshLayout srlRefreshLayout;
    TagTextView ttvWaitPay;
    TagTextView ttvWaitShip;
    TagTextView ttvWaitReceipt;
    TagTextView ttvWaitEvaluation;
    TextView tvCountMsg;     // 消息数量
    TagTextView ttvWaitAfterSale;

    ClassicsHeader classicsHeader;

    /**
     * Both are kept so onDestroy can unregister the same receiver instance from the same manager.
     */
    private LocalBroadcastManager localBroadcastManager;
    private UserInfoChangeReceiver userInfoChangeReceiver;

    public static MMeFragment newInstance() {
        MMeFragment fragment = new MMeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mme;
    }

    /**
     * 跳转到分销界面
     */
    public void gotoDistributionView() {
        startActivity(ADistributionActivity.class);
    }

    /**
     * 跳转到设置界面
     */
    public void gotoSettingView() {
        startActivity(ASettingActivity.class);
    }

    /**
     * 跳转到消息中心界面
     */
    public void gotoMsgCenterView() {
        startActivity(HMsgCenterActivity.class);
    }

    /**
     * 跳转到优惠券页面
     */
    public void gotoCouponView() {
        startActivity(ACouponCenterActivity.class);
    }

    /**
     * 跳转到余额页面
     */
    public void gotoBalanceView() {
        // The choice rests on the stored pay-password flag, which getUserMyInfoSuccess updates;
        // without a password the user goes to APayPwdActivity instead of the balance screen.
        if (App.getInstance().getUserConfig().isPayHavePassword()) {
            startActivity(ABalanceActivity.class);
        } else {
            startActivity(APayPwdActivity.class);
        }
    }

    /**
     * 跳转到收藏页面
     */
    public void gotoCollectionView() {
        startActivity(ACollectionActivity.class);
    }

    /**
     * 跳转到评价中心页面
     */
    public void gotoCommentView() {
        startActivity(AEvaluationCenterActivity.class);
    }

    /**
     * 跳转到订单管理页面
     */
    public void gotoOrderManagerView() {
        // Index 0 is used for the general order view; the methods below pass 1 to 4 for the
        // wait-pay, wait-ship, wait-receipt and wait-comment views.
        OOrderManagerActivity.toThisActivity(getActivity(), 0);
    }

    /**
     * 跳转到待支付页面
     */
    public void gotoWaitPayView() {
        OOrderManagerActivity.toThisActivity(getActivity(), 1);
    }

    /**
     * 跳转到待发货页面
     */
    public void gotoWaitShipView() {
        OOrderManagerActivity.toThisActivity(getActivity(), 2);
    }

    /**
     * 跳转到待收货页面
     */
    public void gotoWaitReceiptView() {
        OOrderManagerActivity.toThisActivity(getActivity(), 3);
    }

    /**
     * 跳转到待评价页面
     */
    public void gotoWaitCommentView() {
        OOrderManagerActivity.toThisActivity(getActivity(), 4);
    }

    /**
     * 跳转到售后中心页面
     */
    public void gotoAfterSaleView() {
        startActivity(OAfterSaleListActivity.class);
    }


    @Override
    protected MMePresenter createPresenter() {
        return new MMePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The receiver is registered here and stays registered until onDestroy, so broadcasts
        // reload the data for the whole of that span.
        initReceiver();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // The indicator this starts is stopped by complete or by getUserMyInfoSuccess, both of
        // which call finishRefresh.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getUserMyInfo();
            }
        });
    }

    @Override
    public void initData() {
        //赋值
        mPresenter.getUserMyInfo();
    }

    @Override
    public void complete() {
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void failure(String message) {
        // Only shows the message; the refresh indicator is stopped by complete, not here.
        toast(message);
    }


    /**
     * 个人中心信息获取成功
     */
    @Override
    public void getUserMyInfoSuccess(UserInfoResult result) {
        // The refresh indicator is stopped as soon as data arrives, before any view is filled.
        srlRefreshLayout.finishRefresh();

        // The whole result is cached in the user config before any view is touched, even when
        // getUser returns null.
        App.getInstance().getUserConfig().setUserInfoResult(result);
        if (result.getUser() != null) {
            userName.setText(result.getUser().getNickname());
            // Only a non-empty avatar is saved under USER_AVATAR and loaded; an empty one leaves
            // the previous image in civAvatar.
            if (result.getUser().getAvatar().length() > 0) {
                //用户头像
                EasySP.init(getActivity())
                        .put("USER_AVATAR", result.getUser().getAvatar());
                GlideUtil.loadAvatar(getActivity(), result.getUser().getAvatar(), civAvatar);
            }
            // 是否设置了支付密码
            App.getInstance().getUserConfig().setIsHavePayPassword(result.isPayPassword());
            // The level text has Lv replaced by VIP, e.g. Lv3 is shown as VIP3.
            tvUserLevel.setText(result.getUser().getLevel().replace("Lv","VIP"));
        }
        // Each badge shows its number when the count is above zero and is set to GONE otherwise,
        // so a count that drops to 0 after a refresh removes the badge.
        if (result.getCountMsg() > 0) {
            tvCountMsg.setVisibility(View.VISIBLE);
            tvCountMsg.setText(result.getCountMsg() + "");
        } else {
            tvCountMsg.setVisibility(View.GONE);
        }
        // With no order block, the five order badges keep whatever they showed before.
        if (result.getOrder() != null) {
            if (result.getOrder().getWaitPay() > 0) {
                ttvWaitPay.setVisibility(View.VISIBLE);
                ttvWaitPay.setText(result.getOrder().getWaitPay() + "");
            } else {
                ttvWaitPay.setVisibility(View.GONE);
            }

            // waitLogistics fills the wait-ship badge and waitConfirm the wait-receipt badge,
            // matching gotoWaitShipView and gotoWaitReceiptView.
            if (result.getOrder().getWaitLogistics() > 0) {
                ttvWaitShip.setVisibility(View.VISIBLE);
                ttvWaitShip.setText(result.getOrder().getWaitLogistics() + "");
            } else {
                ttvWaitShip.setVisibility(View.GONE);
            }

            if (result.getOrder().getWaitConfirm() > 0) {
                ttvWaitReceipt.setVisibility(View.VISIBLE);
                ttvWaitReceipt.setText(result.getOrder().getWaitConfirm() + "");
            } else {
                ttvWaitReceipt.setVisibility(View.GONE);
            }

            if (result.getOrder().getWaitComment() > 0) {
                ttvWaitEvaluation.setVisibility(View.VISIBLE);
                ttvWaitEvaluation.setText(result.getOrder().getWaitComment() + "");
            } else {
                ttvWaitEvaluation.setVisibility(View.GONE);
            }

            if (result.getOrder().getAfter() > 0) {
                ttvWaitAfterSale.setVisibility(View.VISIBLE);
                ttvWaitAfterSale.setText(result.getOrder().getAfter() + "");
            } else {
                ttvWaitAfterSale.setVisibility(View.GONE);
            }
        }
    }

    // 监听用户信息变更广播
    private void initReceiver() {
        // requireNonNull throws a NullPointerException right here if the fragment has no activity
        // at this point.
        localBroadcastManager = LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity()));
        IntentFilter filter = new IntentFilter("USER_INFO_CHANGE");
        userInfoChangeReceiver = new UserInfoChangeReceiver();
        localBroadcastManager.registerReceiver(userInfoChangeReceiver, filter);
    }

    public void onViewClicked() {
        startActivity(AUserInfoActivity.class);
    }

    /**
     * An inner class, so onReceive can reach mPresenter; every matching broadcast triggers a new
     * getUserMyInfo call.
     */
    private class UserInfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.getUserMyInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when initReceiver never created a receiver.
        if (userInfoChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(userInfoChangeReceiver);
        }
    }
}
