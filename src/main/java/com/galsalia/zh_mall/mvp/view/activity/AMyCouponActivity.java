/*
 * Shows the user's coupons in a paged, pull-to-refresh list, and sends the user to the main screen
 * when a coupon's right-hand action is tapped. initData and onRefresh ask for a first page with
 * isRefresh set, while onLoadMore clears isRefresh and advances pageNumber. The presenter replies
 * through getMyDiscountSuccess, failure and complete. isRefresh decides whether a reply replaces
 * the list, is appended to it, or drives the empty and error views, so it must be set before each
 * request. The status view's empty and error clicks rerun initData to retry the first load.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.galsalia.zh_mall.mvp.contract.AMyCouponContract;
import com.galsalia.zh_mall.mvp.presenter.AMyCouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Display my Coupon.
 */
public class AMyCouponActivity extends BaseMvpActivity<AMyCouponPresenter> implements AMyCouponContract.View, OnRefreshListener, OnLoadMoreListener, CouponListAdapter.CouponListAdapterIf {

    /**
     * The activity itself, passed as the Context for the layout manager and the adapter.
     */
    private AMyCouponActivity self = this;

    /**
     * These views are assigned by AMyCouponActivity_ViewBinding, so they stay non-private, are
     * null until that binding runs, and are null again after unbind.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private CouponListAdapter myCouponListAdapter;

    @Override
    public AMyCouponPresenter createPresenter() {
        return new AMyCouponPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the text shown when a refresh returns no coupons; getMyDiscountSuccess switches to
        // this view.
        msvStatusView.setEmptyView(false, "暂时没有可用优惠券");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list, which setData fills on refresh and addAllAt
        // extends on load-more; registering the activity routes item taps to couponRightOnClick.
        myCouponListAdapter = new CouponListAdapter(self, new ArrayList<>(), R.layout.item_my_coupon_list);
        myCouponListAdapter.setCouponListAdapterIf(this);
        rvRecyclerView.setAdapter(myCouponListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Marks this as a first-page load, so the reply replaces the list and may show the empty
        // view, and a failure shows the error view.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getMyDiscount(pageNumber, pageSize);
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
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> initData());
    }

    @Override
    public void getMyDiscountSuccess(List<CouponResponse> myCouponResponseList) {
        // Both gestures are ended whatever started the request, and the content view is shown
        // first so the empty view can still replace it just below.
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        if (myCouponResponseList != null) {
            if (isRefresh) {
                // A refresh that returns 0 coupons shows the empty view and leaves the adapter
                // untouched, while a later page with 0 items only raises a toast and keeps the
                // rows already loaded.
                if (myCouponResponseList.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    myCouponListAdapter.setData(myCouponResponseList);
                }
            } else {
                if (myCouponResponseList.size() == 0) {
                    toast("后面没有了！");
                } else {
                    // Appends at the current end: with 10 rows shown and 10 new coupons, the new
                    // ones take positions 10 to 19.
                    myCouponListAdapter.addAllAt(myCouponListAdapter.getItemCount(), myCouponResponseList);
                }
            }
        }
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // A failed first page shows the error view; a failed later page is asked for again next
        // time.
        if (isRefresh) msvStatusView.showError();
        else pageNumber--;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advances to the next page before asking. failure steps pageNumber back, so a failed page
        // 3 is requested as page 3 again on the next pull.
        pageNumber ++;
        mPresenter.getMyDiscount(pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Restarts paging at page 1; the reply then replaces the whole list.
        pageNumber = 1;
        mPresenter.getMyDiscount(pageNumber, pageSize);
    }

    @Override
    public void complete() {
        dismissLoading();
        // Ends only the gesture that matches the current request type.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_amy_coupon;
    }

    @Override
    public void couponRightOnClick(int position) {
        //去使用进入首页
        Intent intent = new Intent();
        // Opens MMainActivity with fragment_index 1, then finishes this screen so Back does not
        // return to it.
        intent.setClass(this, MMainActivity.class);
        intent.putExtra("fragment_index", 1);
        startActivity(intent);
        finish();
    }
}
