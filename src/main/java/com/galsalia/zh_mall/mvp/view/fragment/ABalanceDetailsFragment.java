/*
 * Shows one type of balance records as a paged list with pull-to-refresh and load-more. A refresh
 * sets page 1 and a load-more raises the page; both go through initData, which derives isRefresh
 * from the page number and asks the presenter for that page. The presenter answers through
 * getABalanceDetailsSuccess, failure and complete. isRefresh is set before the request, and it
 * decides whether results replace or extend the list and which spinner is closed. Tapping a row
 * opens the detail screen with that record.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.BalanceDetailsListAdapter;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;
import com.galsalia.zh_mall.mvp.contract.ABalanceDetailsContract;
import com.galsalia.zh_mall.mvp.presenter.ABalanceDetailsPresenter;
import com.galsalia.zh_mall.mvp.view.activity.ABalanceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ABalanceDetailsFragment extends BaseMvpFragment<ABalanceDetailsPresenter> implements ABalanceDetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Sent with every request as the record type; set by the constructor and replaced in initView
     * by the value in the arguments.
     */
    private int type;

    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;

    private BalanceDetailsListAdapter balanceDetailsListAdapter;

    /**
     * type is also kept in the arguments Bundle, so a fragment recreated through the no-argument
     * constructor reads it back in initView.
     */
    public ABalanceDetailsFragment(int type){
        this.type = type;
    }

    public ABalanceDetailsFragment() {
    }

    @Override
    protected ABalanceDetailsPresenter createPresenter() {
        return new ABalanceDetailsPresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
        // A failed later page is asked for again by the next load more.
        if (!isRefresh) pageNumber--;
    }

    /**
     * The mode is chosen from pageNumber alone: page 1 is a refresh with the loading dialog, and
     * any later page is a load-more without it. For example, onLoadMore from page 1 gives page 2,
     * so isRefresh becomes false and the reply is appended.
     */
    @Override
    public void initData() {
        super.initData();

        if (pageNumber == 1){
            isRefresh = true;
            showLoading();
        }else{
            isRefresh = false;
        }
        mPresenter.getABalanceDetails(pageNumber,pageSize,type);

    }

    @Override
    public void initListener() {
        super.initListener();
        balanceDetailsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // Opens the detail screen with the clicked entry.
                startActivity(new Intent(getContext(), ABalanceDetailActivity.class).putExtra("record", (BalanceListResponse) data));
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retry buttons call initData with the current page, so after a failed first load
        // they repeat the page 1 refresh.
        msvStatusView.setEmptyClickListener(v -> {
            initData();
        });
        msvStatusView.setErrorClickListener(v -> {
            initData();
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        type = getArguments().getInt("type");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list; refreshes replace its data and load-mores append
        // to it.
        balanceDetailsListAdapter = new BalanceDetailsListAdapter(getContext(), new ArrayList<>(), R.layout.item_balance_details_list);
        rvRecyclerView.setAdapter(balanceDetailsListAdapter);
    }

    /**
     * Unlike the constructors, this also fills the arguments that initView reads the type from.
     */
    public static ABalanceDetailsFragment newInstance(int type) {
        ABalanceDetailsFragment abalanceDetailsFragment = new ABalanceDetailsFragment(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        abalanceDetailsFragment.setArguments(args);
        return abalanceDetailsFragment;
    }

    /**
     * Both spinners are closed and content shown first. Then an empty refresh switches to the
     * empty view, an empty load-more only shows a toast, and a null list leaves the current rows
     * as they are.
     */
    @Override
    public void getABalanceDetailsSuccess(List<BalanceListResponse> balanceListResponseList) {
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        if (balanceListResponseList != null){
            if (isRefresh){
                if (balanceListResponseList.size() == 0){
                    msvStatusView.showEmpty();
                }else{
                    balanceDetailsListAdapter.setData(balanceListResponseList);
                }
            }else{
                if (balanceListResponseList.size() == 0){
                    toast("后面没有了！");
                }else{
                    // Inserting at getItemCount appends the new page after the rows already shown.
                    balanceDetailsListAdapter.addAllAt(balanceDetailsListAdapter.getItemCount(),balanceListResponseList);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raising the page before initData makes it a load-more, e.g. page 3 becomes 4.
        pageNumber++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        initData();
    }

    /**
     * Closes only the spinner of the current mode, unlike the success path, which closes both.
     */
    @Override
    public void complete() {
        dismissLoading();
        if (isRefresh){
            srlRefreshLayout.finishRefresh();
        }else{
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_abalance_details;
    }

    @Override
    public void fetchData() {

    }

}
