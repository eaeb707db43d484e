/*
 * Lists the user's order comments in pages, with pull-to-refresh, load-more and loading, empty or
 * error states on a status view. initData asks the presenter for the page in the inherited
 * pageNumber with isRefresh set, and onLoadMore moves to the next page with isRefresh cleared.
 * getCommentsSuccess, failure and complete then act on that flag: a refresh replaces the list, a
 * load more appends to it.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.EvaluationCenterAdapter;
import com.galsalia.zh_mall.entity.response.OrderCommentListResponse;
import com.galsalia.zh_mall.mvp.contract.AEvaluationCenterContract;
import com.galsalia.zh_mall.mvp.presenter.AEvaluationCenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */
public class AEvaluationCenterActivity extends BaseMvpActivity<AEvaluationCenterPresenter> implements AEvaluationCenterContract.View, OnRefreshListener, OnLoadMoreListener {

    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;

    private AEvaluationCenterActivity self = this;
    private EvaluationCenterAdapter evaluationCenterAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_acenter_evaluation;
    }

    @Override
    public AEvaluationCenterPresenter createPresenter() {
        return new AEvaluationCenterPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The empty text is set before any request, so even the first empty result shows it.
        msvStatusView.setEmptyView(false, "暂无评价");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        evaluationCenterAdapter = new EvaluationCenterAdapter(self, new ArrayList<>(), R.layout.item_evaluation_center);
        rvRecyclerView.setAdapter(evaluationCenterAdapter);
        // Tapping the empty view reloads via initData; the error view restarts at page 1, also
        // after a failed load more.
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> onRefresh(srlRefreshLayout));
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the loading view on a pull-to-refresh too, because onRefresh routes through here.
        msvStatusView.showLoading();
        isRefresh = true;
        mPresenter.getComments(pageNumber, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> finish());
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
        // Any failure, a failed load more included, replaces the content with the error view.
        msvStatusView.showError();
    }

    @Override
    public void getCommentsSuccess(List<OrderCommentListResponse> response) {
        if (isRefresh) {
            // An empty first page shows the empty view without calling finishRefresh here; only
            // complete() stops that indicator.
            if (response == null || response.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                // Clearing before adding makes a refresh show only the new page: 10 old rows plus
                // a 10-row page 1 become just those 10.
                evaluationCenterAdapter.clear();
                evaluationCenterAdapter.addAll(response);
                srlRefreshLayout.finishRefresh();
            }
        } else {
            msvStatusView.showContent();
            // A non-empty page is appended at the end and leaves the load-more indicator to
            // complete(); only an empty page stops it here and shows a toast.
            evaluationCenterAdapter.addAllAt(evaluationCenterAdapter.getItemCount(), response);
            if (response.size() == 0) {
                srlRefreshLayout.finishLoadMore();
                toast("后面没有了！");
            }
        }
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // pageNumber is raised before the request, so from 1 a load more asks for page 2, and a
        // failed one still leaves pageNumber at 2.
        pageNumber++;
        // initData() would reset isRefresh and replace the list
        mPresenter.getComments(pageNumber, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        initData();
    }
}
