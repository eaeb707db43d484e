/*
 * Lists group-buy goods in a two-column grid with pull-to-refresh and load-more paging, and opens
 * product details on a tap. initData also acts as the loader: refresh sets pageNumber to 1, load
 * more increments it, and initData works out isRefresh from whether the page is 1 before asking
 * the presenter for it. Results arrive in getTeamBuyGoodsResultSuccess, which replaces the list
 * for page one and appends for later pages, while failure steps a failed later page back.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.FightGoodsAdapter;
import com.galsalia.zh_mall.entity.response.FightGoodsResponse;
import com.galsalia.zh_mall.mvp.contract.FightContract;
import com.galsalia.zh_mall.mvp.presenter.FightPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 超值拼团调转界面
 */

public class FightActivity extends BaseMvpActivity<FightPresenter> implements FightContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * These four views are filled by ButterKnife.bind in onCreate through
     * FightActivity_ViewBinding.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    Toolbar tlToolbar;

    private FightGoodsAdapter fightGoodsAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four view fields from the activity's current layout.
        ButterKnife.bind(this);
    }

    @Override
    public FightPresenter createPresenter() {
        return new FightPresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        // A failed later page is stepped back, so the next load-more asks for it again.
        if (!isRefresh) {
            pageNumber--;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 商品搜索结果列表展示
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts empty and is filled by the success callback.
        fightGoodsAdapter = new FightGoodsAdapter(this, new ArrayList<>(), R.layout.item_fight_result_product);
        recyclerView.setAdapter(fightGoodsAdapter);
        tlToolbar.setTitle("超值拼团");

        fightGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Passes 3 as the third argument, where the category list passes -1; what it
                // selects is decided inside PProductDetailsActivity.
                PProductDetailsActivity.toThisActivity(FightActivity.this, fightGoodsAdapter.getItemData(position).getId(), 3);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // isRefresh comes from the page number: page 1 (first open or pull-down) replaces the
        // list, and any other page appends to it. Only page one shows the loading indicator.
        if (pageNumber == 1) {
            isRefresh = true;
            showLoading();
        } else {
            isRefresh = false;
        }

        mPresenter.getTeamBuyGoodsResult(pageNumber, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();

        // 刷新控件上拉下拉监听
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    @Override
    public void getTeamBuyGoodsResultSuccess(List<FightGoodsResponse> data) {
        // Both indicators are finished because either gesture may have started this request.
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        dismissLoading();
        msvStatusView.showContent();
        // A null list changes nothing. An empty first page shows the empty state, and an empty
        // later page only shows a toast. Otherwise a later page is appended after the current
        // items: with 10 shown, it starts at index 10.
        if (null != data) {
            if (isRefresh) {
                if (data.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    fightGoodsAdapter.setData(data);
                }
            } else {
                if (data.size() == 0) {
                    toast("后面没有了！");
                } else {
                    fightGoodsAdapter.addAllAt(fightGoodsAdapter.getItemCount(), data);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incrementing first makes initData see a page above 1 and treat the result as an append;
        // failure takes it back to the previous page.
        pageNumber++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes initData mark this as a refresh and show the loading indicator.
        pageNumber = 1;
        initData();
    }
}
