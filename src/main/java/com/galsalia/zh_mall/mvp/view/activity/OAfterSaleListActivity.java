/*
 * Lists after-sale orders in pages from OAfterSaleListPresenter, with pull to refresh and load
 * more. The inherited isRefresh, pageNumber and pageSize decide which page initData requests and
 * whether getAfterSaleOrderListSuccess replaces or appends the adapter's rows. onRefresh resets to
 * page 1 and onLoadMore moves to the next page before calling initData, while failure steps the
 * page back after a failed load more. Tapping a row opens OAfterSaleDetailsActivity for its id.
 */
package com.galsalia.zh_mall.mvp.view.activity;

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
import com.galsalia.zh_mall.adapter.AfterSaleListAdapter;
import com.galsalia.zh_mall.entity.after.AfterSaleOrderResult;
import com.galsalia.zh_mall.mvp.contract.OAfterSaleListContract;
import com.galsalia.zh_mall.mvp.presenter.OAfterSaleListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：售后订单列表
 */

public class OAfterSaleListActivity extends BaseMvpActivity<OAfterSaleListPresenter> implements OAfterSaleListContract.View, OnRefreshListener, OnLoadMoreListener {

    private OAfterSaleListActivity self = this;

    MultiStatusView msvStatusView;
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;

    private AfterSaleListAdapter afterSaleListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_oafter_sale_list;
    }

    @Override
    public OAfterSaleListPresenter createPresenter() {
        return new OAfterSaleListPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // A failed load more is not counted, so the next one asks for the same page again.
        if (!isRefresh && pageNumber > 1) pageNumber--;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty; rows come only from the success callback.
        afterSaleListAdapter = new AfterSaleListAdapter(self, new ArrayList<>(), R.layout.item_after_sale_list);
        rvRecyclerView.setAdapter(afterSaleListAdapter);
        afterSaleListAdapter.setOnItemClickListener((view, data, pos) -> {
            AfterSaleOrderResult result = (AfterSaleOrderResult) data;
            OAfterSaleDetailsActivity.toThisActivity(this, result.getId());
        });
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
        // A retry from the empty or error view requests the current page again without resetting
        // it.
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> initData());
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        mPresenter.getAfterSaleOrderList(pageNumber, pageSize);
    }

    /**
     * Both indicators are finished whichever one was running, and content is shown first, so the
     * empty view appears only for a refresh that returned no rows; a null list changes nothing
     * else.
     */
    @Override
    public void getAfterSaleOrderListSuccess(List<AfterSaleOrderResult> data) {
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        if (data != null) {
            if (isRefresh) {
                if (data.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    afterSaleListAdapter.setData(data);
                }
            } else {
                // On load more, an empty page only shows a toast and pageNumber keeps its
                // increment, so after pages 1 and 2, an empty page 3 leaves the next load more
                // asking for page 4.
                if (data.size() == 0) {
                    toast("后面没有了！");
                } else {
                    afterSaleListAdapter.addAllAt(afterSaleListAdapter.getItemCount(), data);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        initData();
    }

    /**
     * Closes the loading indicator and finishes only the refresh or load-more animation that
     * matches isRefresh.
     */
    public void complete() {
        dismissLoading();
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
