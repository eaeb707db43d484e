/*
 * Shows every review of one product in a paged list with pull-to-refresh and load-more. initView
 * builds an empty adapter and reads the product id, and initData requests the first page. Refresh
 * sets isRefresh and resets pageNumber to 1, while load-more clears isRefresh and advances
 * pageNumber before each request. pageNumber, pageSize and isRefresh are not declared in this
 * class, so they come from the base class. The success callback replaces or appends rows, and
 * failure either shows the error view or steps the page back.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.ProductAllEvaluationAdapter;
import com.galsalia.zh_mall.entity.response.GoodsEvaluationResponse;
import com.galsalia.zh_mall.mvp.contract.PAllEvaluationContract;
import com.galsalia.zh_mall.mvp.presenter.PAllEvaluationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 产品> 查看所有评论
 */
public class PAllEvaluationActivity extends BaseMvpActivity<PAllEvaluationPresenter> implements PAllEvaluationContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    private PAllEvaluationActivity self = this;
    /**
     * Stays -1 when no extras arrive or the goods_id extra is missing.
     */
    private long goodsId = -1;
    private ProductAllEvaluationAdapter allEvaluationAdapter;

    @Override
    public PAllEvaluationPresenter createPresenter() {
        return new PAllEvaluationPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pall_evaluation;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        // A failed first page shows the error view, whose tap loads it again; a failed later page
        // is stepped back, so the next load-more asks for it again.
        if (pageNumber == 1) {
            msvStatusView.showError();
        } else {
            pageNumber--;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        msvStatusView.setEmptyView(false, "暂无评价");
        // 所有评价
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts empty; rows come only from getGoodsEvaluationSuccess.
        allEvaluationAdapter = new ProductAllEvaluationAdapter(self, new ArrayList<>(), R.layout.item_product_all_evaluation);
        rvRecyclerView.setAdapter(allEvaluationAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The id is read as an int and widened to the long field; a missing key gives -1.
            goodsId = bundle.getInt("goods_id", -1);
        } else {
            toast("找不到对应评论！");
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        getGoodsEvaluationList();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Retries with the current pageNumber, which is 1 whenever the error view is showing.
        msvStatusView.setErrorClickListener(v -> getGoodsEvaluationList());
    }

    /**
     * 获取产品评论成功
     *
     * @param goodsEvaluationResponseLis 评论列表
     */
    @Override
    public void getGoodsEvaluationSuccess(List<GoodsEvaluationResponse> goodsEvaluationResponseLis) {
        // Both indicators are finished because either one may be running.
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        // Content is shown first so a later showEmpty call can replace it.
        msvStatusView.showContent();
        if (goodsEvaluationResponseLis != null) {
            // A refresh replaces the rows; an empty refresh switches to the empty view without
            // calling setData.
            if (isRefresh) {
                if (goodsEvaluationResponseLis.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    allEvaluationAdapter.setData(goodsEvaluationResponseLis);
                }
            } else {
                // Outside a refresh, an empty page 1 shows the empty view and an empty later page
                // shows an end-of-list toast.
                if (goodsEvaluationResponseLis.size() == 0) {
                    if (pageNumber == 1) {
                        msvStatusView.showEmpty();
                    } else {
                        toast("后面没有了！");
                    }
                } else {
                    // New rows go after the last current row.
                    allEvaluationAdapter.addAllAt(allEvaluationAdapter.getItemCount(), goodsEvaluationResponseLis);
                }
            }
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the request, so the request asks for the next page; failure
        // steps it back.
        pageNumber++;
        getGoodsEvaluationList();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getGoodsEvaluationList();
    }

    private void getGoodsEvaluationList() {
        // The full-screen loading view is used only for page 1; later pages use the list footer.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
        }
        mPresenter.getGoodsEvaluation(goodsId, pageNumber, pageSize);
    }

    @Override
    public void complete() {
        // Stops only the indicator that matches the current mode.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
