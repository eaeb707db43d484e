/*
 * Shows one of two paged goods lists, chosen by the "type" extra. For type 1 a horizontal row of
 * sessions is loaded first. getTimedSpikeResult then selects one, and loadGoods asks for that
 * session's goods, passing the session index so getTimedSpikeGoodsResult can match the answer. Any
 * other type asks for the one-yuan list directly. onRefresh and onLoadMore set isRefresh and
 * pageNumber before calling loadGoods, and every goods answer ends in showGoods, which uses
 * isRefresh to replace the list or append to it.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.galsalia.zh_mall.adapter.PanicBuyingProductAdapter;
import com.galsalia.zh_mall.adapter.PanicBuyingTimeAdapter;
import com.galsalia.zh_mall.entity.response.OneYuanBuyResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeGoodsResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeResponse;
import com.galsalia.zh_mall.mvp.contract.HPanicBuyingContract;
import com.galsalia.zh_mall.mvp.presenter.HPanicBuyingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * type 1 限时秒杀: today's sessions on top (the running one chosen first) and the goods of the
 * chosen session below; type 2 超值抢购: the running limit-buy goods. Both lists are paged.
 */
public class HPanicBuyingActivity extends BaseMvpActivity<HPanicBuyingPresenter> implements HPanicBuyingContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * This is also the default when the intent carries no "type"; any other value takes the 超值抢购
     * path.
     */
    public static final int TIMED_SPIKE = 1;

    Toolbar tlToolbar;
    RecyclerView rvTimeRecyclerView;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private int type;
    private PanicBuyingTimeAdapter timeAdapter;
    private PanicBuyingProductAdapter productAdapter;

    public static void toThisActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, HPanicBuyingActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hpanic_buying;
    }

    @Override
    public HPanicBuyingPresenter createPresenter() {
        return new HPanicBuyingPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        type = getIntent().getIntExtra("type", TIMED_SPIKE);
        tlToolbar.setTitle(type == TIMED_SPIKE ? "限时秒杀" : "超值抢购");
        // The session adapter is still created for both types, but only type 1 shows and fills it.
        rvTimeRecyclerView.setVisibility(type == TIMED_SPIKE ? View.VISIBLE : View.GONE);
        rvTimeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timeAdapter = new PanicBuyingTimeAdapter(this, new ArrayList<>(), R.layout.item_panic_buying_time);
        rvTimeRecyclerView.setAdapter(timeAdapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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
        msvStatusView.setErrorClickListener(v -> initData());
        // Choosing a session marks it and restarts from page 1 with the loading state. The
        // sessions themselves are kept, so loadGoods goes straight to that session's goods.
        timeAdapter.setOnItemClickListener((view, data, position) -> {
            timeAdapter.setCurrentSelect(position);
            initData();
        });
    }

    /**
     * Type 1 asks for the sessions first when it has none; their answer then asks for the goods.
     */
    private void loadGoods() {
        if (type != TIMED_SPIKE) {
            mPresenter.getOneYuanBuyResultResult(pageNumber, pageSize);
        } else if (timeAdapter.getItemCount() == 0) {
            mPresenter.getTimedSpikeResult();
        } else {
            int index = timeAdapter.getCurrentSelect();
            // The index travels with the request and comes back with the answer.
            mPresenter.getTimedSpikeGoodsResult(timeAdapter.getItemData(index).getId(), pageNumber, pageSize, index);
        }
    }

    @Override
    public void getTimedSpikeResult(List<TimedSpikeResponse> timedSpikes) {
        timeAdapter.setData(timedSpikes);
        // With no sessions, the goods list is shown empty under status 1 and no goods request is
        // made.
        if (timedSpikes.isEmpty()) {
            showGoods(new ArrayList<>(), 1);
            return;
        }
        // Picks the first session whose statusCode is 2, or else the first session. Example: codes
        // 3, 2, 2, 1 give select 1; codes 1, 3 give 0.
        int select = 0;
        for (int i = 0; i < timedSpikes.size(); i++) {
            if (timedSpikes.get(i).getStatusCode() == 2) {
                select = i;
                break;
            }
        }
        timeAdapter.setCurrentSelect(select);
        rvTimeRecyclerView.scrollToPosition(select);
        // The row is now filled, so loadGoods takes the session branch with the page set by the
        // caller.
        loadGoods();
    }

    @Override
    public void getTimedSpikeGoodsResult(List<TimedSpikeGoodsResponse> goods, int index) {
        // A late answer for a session the user has left is dropped.
        if (index == timeAdapter.getCurrentSelect()) {
            // The chosen session's statusCode goes to the product adapter along with the goods.
            showGoods(goods, timeAdapter.getItemData(index).getStatusCode());
        }
    }

    @Override
    public void getOneYuanBuyResultResult(List<OneYuanBuyResponse> oneYuanBuys) {
        // The copy compiles because OneYuanBuyResponse is a TimedSpikeGoodsResponse; this list
        // always gets status 2.
        showGoods(new ArrayList<TimedSpikeGoodsResponse>(oneYuanBuys), 2);
    }

    private void showGoods(List<TimedSpikeGoodsResponse> goods, int status) {
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        if (isRefresh) {
            // A refresh replaces the adapter and gives it the status of this answer; a load-more
            // appends to the existing adapter and keeps its status.
            productAdapter = new PanicBuyingProductAdapter(this, goods, R.layout.item_panic_buying_product, status);
            rvRecyclerView.setAdapter(productAdapter);
            if (goods.isEmpty()) msvStatusView.showEmpty();
        } else if (goods.isEmpty()) {
            toast("后面没有了！");
        } else {
            productAdapter.addAllAt(productAdapter.getItemCount(), goods);
        }
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        // A failed load-more keeps the goods already shown.
        if (isRefresh) msvStatusView.showError();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Every type restarts at page 1; for type 1, that page belongs to the selected session.
        pageNumber = 1;
        loadGoods();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        loadGoods();
    }
}
