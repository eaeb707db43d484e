/*
 * Shows a paged list of orders for one status string, loading pages through MeOrderListPresenter
 * and displaying them in an OrderManagerAdapter. pageNumber, pageSize and isRefresh are not
 * declared here and come from BaseMvpFragment. initData reads pageNumber to choose between a full
 * reload (page 1) and an append, and records that choice in isRefresh. The view methods
 * getOrderListSuccess, failure and complete rely on isRefresh to stop the matching refresh or
 * load-more animation. Changes made on the order detail screen come back through onActivityResult
 * and either reload the list or remove one row.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.OrderManagerAdapter;
import com.galsalia.zh_mall.entity.order.OrderDetailInfo;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.mvp.contract.MeOrderListContract;
import com.galsalia.zh_mall.mvp.presenter.user.MeOrderListPresenter;
import com.galsalia.zh_mall.mvp.view.activity.OOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MeOrderListFragment extends BaseMvpFragment<MeOrderListPresenter> implements MeOrderListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Sent to the presenter and copied into every OrderDetailInfo. It is also kept in the
     * arguments Bundle, so a fragment recreated through the no-argument constructor reads it back
     * in initView.
     */
    protected String status = "";
    /**
     * Created in initView. Every list change goes through it, and the row position it reports is
     * sent to the detail screen and later used to remove that row.
     */
    private OrderManagerAdapter orderManagerAdapter;

    /**
     * Needed so the system can recreate the fragment. status is then restored from the arguments
     * in initView.
     */
    public MeOrderListFragment() {
    }

    /**
     * status is passed through the constructor and kept in the arguments Bundle.
     */
    public static MeOrderListFragment newInstance(String status   ) {
        MeOrderListFragment fragment = new MeOrderListFragment(status);

        Bundle args = new Bundle();
        args.putString("status", status);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets status directly; newInstance also stores it in the arguments so the value survives
     * recreation.
     */
    public MeOrderListFragment(String state) {
        this.status = state;
    }

    @Override
    protected MeOrderListPresenter createPresenter() {
        return new MeOrderListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oall_order;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The current field value is the default, so a missing key keeps the constructor value
        // instead of becoming null.
        if (getArguments() != null) status = getArguments().getString("status", status);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderManagerAdapter = new OrderManagerAdapter(getContext(), new ArrayList<>(), R.layout.item_order_manager_status);
        rvRecyclerView.setAdapter(orderManagerAdapter);

        // Passing this fragment to toThisActivity lets the detail screen's result arrive at
        // onActivityResult below.
        orderManagerAdapter.setOnItemClickListener((view, data, position) -> {
            OrderDetailInfo detailInfo = new OrderDetailInfo(status, orderManagerAdapter.getItemData(position).getId(), position);
            OOrderDetailsActivity.toThisActivity(getActivity(),MeOrderListFragment.this,detailInfo);
        });

        // Retrying from the empty or error view reloads whatever page pageNumber currently holds.
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> initData());

        // The adapter can ask for a full reload. pageNumber is reset so initData shows the loading
        // view and the reply replaces the list.
        orderManagerAdapter.setAdapterIf(new OrderManagerAdapter.AdapterIf() {
            @Override
            public void refreshData() {
                pageNumber = 1;
                initData();
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        // Example: after a pull-to-refresh pageNumber is 1, so the loading view shows and
        // isRefresh is true. After one load-more it is 2, so isRefresh is false and the reply is
        // appended.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else
            isRefresh = false;
        mPresenter.getOrderList(status, pageNumber, pageSize);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled. The list changes only if the returned info has a
        // positive order id, a position of 0 or more and its refresh flag set. Action 1 reloads
        // from page 1, and action 2 removes that row.
        if (resultCode == 100) {
            Bundle extra = data.getExtras();
            if (extra == null) return;
            OrderDetailInfo orderDetailInfo = extra.getParcelable("order_info");
            if (orderDetailInfo == null || orderDetailInfo.getOrderId() <= 0 || orderDetailInfo.getOrderPosition() <= -1
                    || !orderDetailInfo.isRefresh()) return;
            switch (orderDetailInfo.getAction()) {
                case 1: {   //刷新全部
                    pageNumber = 1;
                    initData();
                }
                break;
                case 2: {   //删除
                    orderManagerAdapter.remove(orderDetailInfo.getOrderPosition());
                    // Removing the last row would leave an empty list without the empty view, so
                    // page 1 is fetched again to show either new rows or the empty state.
                    if (orderManagerAdapter.getItemCount() == 0) {
                        pageNumber = 1;
                        initData();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The error view replaces the list even when earlier pages were already shown.
     */
    @Override
    public void failure(String errorMsg) {
        dismissLoading();
        toast(errorMsg);
        msvStatusView.showError();
    }

    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getOrderListSuccess(List<OrderListResponse> itemAll) {
        // The animation is stopped here as well as in complete, chosen by the same isRefresh flag.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        // A refresh replaces the rows, or shows the empty view when nothing came back. A later
        // page is added after the current last row, for example at index 10 when ten rows are
        // shown.
        if (isRefresh) {
            if (itemAll == null || itemAll.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                orderManagerAdapter.clear();
                orderManagerAdapter.addAll(itemAll);
            }
        } else {
            msvStatusView.showContent();
            orderManagerAdapter.addAllAt(orderManagerAdapter.getItemCount(), itemAll);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        initData();
    }
}
