/*
 * Lists the coupons of the newcomer gift and lets the user claim it. The gift button and each
 * coupon's right-hand button both lead to onGetGift, which shows a loading dialog and asks the
 * presenter to claim. On success a toast is shown and the coupons are loaded again through
 * initData. A failure toasts, and shows the error state only when no coupons are on screen yet.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.CouponListAdapter;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.mvp.contract.HNewcomerGiftContract;
import com.galsalia.zh_mall.mvp.presenter.HNewcomerGiftPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人礼包: the coupons of the gift; "一键领取" (or a coupon's own button) claims the whole gift once.
 */
public class HNewcomerGiftActivity extends BaseMvpActivity<HNewcomerGiftPresenter> implements HNewcomerGiftContract.View, CouponListAdapter.CouponListAdapterIf {

    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;

    private CouponListAdapter couponListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hnewcomer_gift;
    }

    @Override
    public HNewcomerGiftPresenter createPresenter() {
        return new HNewcomerGiftPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponListAdapter = new CouponListAdapter(this, new ArrayList<>(), R.layout.item_coupon_list);
        // Registers the activity for the adapter's coupon-button callback, couponRightOnClick.
        couponListAdapter.setCouponListAdapterIf(this);
        rvRecyclerView.setAdapter(couponListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // Asks for a single page; nothing on this screen changes pageNumber or loads more.
        mPresenter.getDiscount(pageNumber, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
        msvStatusView.setErrorClickListener(v -> initData());
    }

    public void onGetGift() {
        showLoading();
        mPresenter.getGift();
    }

    @Override
    public void couponRightOnClick(int position) {
        // The position is not used: every coupon's button claims the same whole gift.
        onGetGift();
    }

    @Override
    public void getDiscountSuccess(List<CouponResponse> coupons) {
        msvStatusView.showContent();
        // Null and an empty list both show the empty state, and the adapter keeps whatever rows it
        // had.
        if (coupons == null || coupons.isEmpty()) msvStatusView.showEmpty();
        else couponListAdapter.setData(coupons);
    }

    @Override
    public void getGiftSuccess() {
        dismissLoading();
        toast("领取成功！");
        initData();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // With coupons already on screen, a failed claim or reload keeps them and only toasts.
        if (couponListAdapter.getItemCount() == 0) msvStatusView.showError();
    }
}
