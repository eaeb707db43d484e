/*
 * Shows the user's messages in a pull-to-refresh list that grows one page at a time. initData
 * shows the loading state and runs onRefresh, which resets to page 1, while onLoadMore asks for
 * the next page. Both set the shared isRefresh flag and pageNumber before calling the presenter.
 * The answer arrives in getMsgSuccess or failure, which read isRefresh to decide whether to
 * replace or append rows, and which state the status view shows.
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
import com.galsalia.zh_mall.adapter.MsgCenterAdapter;
import com.galsalia.zh_mall.entity.response.UserMsgResponse;
import com.galsalia.zh_mall.mvp.contract.HMsgCenterContract;
import com.galsalia.zh_mall.mvp.presenter.HMsgCenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the user's messages, newest first, a page at a time.
 */
public class HMsgCenterActivity extends BaseMvpActivity<HMsgCenterPresenter> implements HMsgCenterContract.View, OnRefreshListener, OnLoadMoreListener {

    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private MsgCenterAdapter msgCenterAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hmsg_center;
    }

    @Override
    public HMsgCenterPresenter createPresenter() {
        return new HMsgCenterPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; rows only come from getMsgSuccess.
        msgCenterAdapter = new MsgCenterAdapter(this, new ArrayList<>(), R.layout.item_msg_center);
        rvRecyclerView.setAdapter(msgCenterAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        onRefresh(srlRefreshLayout);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Tapping the empty or error state reruns initData, which restarts from page 1.
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> initData());
    }

    @Override
    public void getMsgSuccess(List<UserMsgResponse> msgs) {
        // Both are finished whichever of the two started the request, so neither spinner is left
        // running.
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        // A null answer leaves the list as it was, with the content state already shown.
        if (msgs == null) return;
        if (isRefresh) {
            if (msgs.size() == 0) msvStatusView.showEmpty();
            else msgCenterAdapter.setData(msgs);
        } else {
            // Appending at getItemCount() puts the new page after the rows already shown.
            if (msgs.size() == 0) toast("后面没有了！");
            else msgCenterAdapter.addAllAt(msgCenterAdapter.getItemCount(), msgs);
        }
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        // A failed load-more only toasts and keeps the rows already shown; the error state is only
        // for a failed first page.
        if (isRefresh) msvStatusView.showError();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getMsg(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Example: after a refresh pageNumber is 1; two load-mores ask for pages 2 and 3, and the
        // next refresh goes back to 1.
        pageNumber++;
        mPresenter.getMsg(pageNumber, pageSize);
    }
}
