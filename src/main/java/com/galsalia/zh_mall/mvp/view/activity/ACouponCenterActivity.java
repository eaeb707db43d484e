/*
 * Shows a paged list of claimable coupons with pull-to-refresh and load-more, and lets the user
 * claim one. onRefresh fetches page 1, initData the page held in pageNumber, and onLoadMore the
 * page after it; the presenter answers through getDiscountSuccess, failure, receiveCouponSuccess
 * and complete. The inherited isRefresh flag, set before every list request, tells those callbacks
 * whether to replace or append rows and which indicator to stop. Claiming goes from the adapter's
 * couponRightOnClick to the presenter and, on success, reloads page 1.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.CouponListAdapter;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.mvp.contract.ACouponCenterContract;
import com.galsalia.zh_mall.mvp.presenter.ACouponCenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class ACouponCenterActivity extends BaseMvpActivity<ACouponCenterPresenter> implements ACouponCenterContract.View, OnRefreshListener, OnLoadMoreListener, CouponListAdapter.CouponListAdapterIf {

    /**
     * These view fields are assigned by ACouponCenterActivity_ViewBinding from the layout; they
     * are null before binding and after unbind.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private ACouponCenterActivity self = this;
    private CouponListAdapter couponListAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_acoupon_center;
    }

    @Override
    public ACouponCenterPresenter createPresenter() {
        return new ACouponCenterPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty, so rows arrive only through getDiscountSuccess; registering
        // this activity as its callback routes coupon taps to couponRightOnClick.
        couponListAdapter = new CouponListAdapter(self, new ArrayList<>(), R.layout.item_coupon_list);
        couponListAdapter.setCouponListAdapterIf(this);
        rvRecyclerView.setAdapter(couponListAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Requests whatever page pageNumber holds, with isRefresh set so the result replaces the
        // list rather than being appended.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getDiscount(pageNumber, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retry taps rerun initData, which shows the loading view again before the request.
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> initData());
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
        // A failed load with no rows to show swaps the loading view for the error view.
        if (isRefresh && couponListAdapter.getItemCount() == 0) msvStatusView.showError();
    }

    public void gotoMyCouponView() {
        // finish() removes this screen, so going back from my coupons skips the coupon center.
        startActivity(AMyCouponActivity.class);
        finish();
    }

    @Override
    public void getDiscountSuccess(List<CouponResponse> response) {
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        // A null response keeps the current rows. An empty first page shows the empty view. A later
        // page advances pageNumber; an empty one only toasts.
        if (response != null) {
            if (isRefresh) {
                if (response.size() == 0) msvStatusView.showEmpty();
                else couponListAdapter.setData(response);
            } else {
                pageNumber++;
                if (response.size() == 0) toast("后面没有了！");
                else couponListAdapter.addAllAt(couponListAdapter.getItemCount(), response);
            }
        }
    }

    @Override
    public void receiveCouponSuccess() {
        toast("领取成功！");
        // Reloads the list so the claimed coupon shows as claimed.
        onRefresh(srlRefreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page number is raised only when the next page arrives, so a failed load asks for the
        // same page again.
        mPresenter.getDiscount(pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getDiscount(pageNumber, pageSize);
    }

    /**
     * Stops only the indicator that matches the last list request, as recorded in isRefresh, and
     * dismisses any loading dialog such as the one shown while claiming.
     */
    public void complete() {
        dismissLoading();
        if (isRefresh) srlRefreshLayout.finishRefresh();
        else srlRefreshLayout.finishLoadMore();
    }


    @Override
    public void couponRightOnClick(int position) {
        // Blocks the screen while claiming; failure() or complete() dismisses the dialog. The
        // coupon id comes from the row at the tapped position in the adapter's current data.
        showLoading();
        mPresenter.receiveCoupon(couponListAdapter.getItemData(position).getId());
    }
}
