/*
 * Shows the signed-in user's balance and opens the recharge, withdraw, balance-history and
 * password-change screens. initData registers a local receiver for "USER_INFO_CHANGE", shows the
 * loading indicator and asks the presenter for the user info. The presenter answers through
 * getUserMyInfoSuccess, complete or failure. Each later broadcast repeats the request without
 * showing the loading indicator, so the balance text follows changes made on other screens.
 * onDestroy unregisters the receiver.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.galsalia.zh_mall.mvp.contract.ABalanceContract;
import com.galsalia.zh_mall.mvp.presenter.ABalancePresenter;
import com.galsalia.zh_mall.mvp.view.activity.pwd.AModifyPwdOneActivity;
import com.galsalia.zh_mall.widget.UserInfoView;

public class ABalanceActivity extends BaseMvpActivity<ABalancePresenter> implements ABalanceContract.View {

    /**
     * These four fields are assigned by ABalanceActivity_ViewBinding from the layout. They are
     * null until that binding runs and null again after unbind.
     */
    Toolbar tlToolbar;
    UserInfoView uivRechargeView;
    UserInfoView uivWithdrawView;
    TextView tvUserBalance;

    private LocalBroadcastManager localBroadcastManager;
    private UserInfoChangeReceiver userInfoChangeReceiver;

    @Override
    public ABalancePresenter createPresenter() {
        return new ABalancePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_abalance;
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The receiver is registered before the first request, so a change broadcast that arrives
        // while the first load is running also starts a reload.
        initReceiver();
        showLoading();
        mPresenter.getUserMyInfo();
    }

    /**
     * Called from the click listeners set in ABalanceActivity_ViewBinding. Each of the four goto
     * methods only starts the named screen.
     */
    public void gotoDetailsView() {
        startActivity(ABalanceDetailsActivity.class);
    }

    public void gotoModify() {
        startActivity(AModifyPwdOneActivity.class);
    }

    public void gotoRechargeView() {
        startActivity(ARechargeActivity.class);
    }

    public void gotoWithdrawView() {
        startActivity(AWithdrawActivity.class);
    }

    private void initReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("USER_INFO_CHANGE");
        userInfoChangeReceiver = new UserInfoChangeReceiver();
        localBroadcastManager.registerReceiver(userInfoChangeReceiver, intentFilter);
    }

    // Reloads the balance whenever the user info changes
    private class UserInfoChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.getUserMyInfo();
        }
    }

    @Override
    public void getUserMyInfoSuccess(UserInfoResult result) {
        // Appending an empty string turns the balance into a CharSequence, so setText shows the
        // value as text whatever type getBalance returns.
        tvUserBalance.setText(result.getBalance() + "");
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // userInfoChangeReceiver and localBroadcastManager are set together in initReceiver, so a
        // non-null receiver means the manager is set too. If initData never ran, nothing was
        // registered and this step is skipped.
        if (userInfoChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(userInfoChangeReceiver);
        }
    }
}
