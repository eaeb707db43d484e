/*
 * Shows the open group-buy teams for one product. The launcher puts a goods id into the intent
 * extras; initView reads it and wires the adapter and refresh callbacks, and initData asks the
 * presenter for the team list when the id is positive. The presenter answers through
 * getTeamSuccess, which fills the product header and hands the teams to setTeamList. A non-empty
 * list starts a one-second timer that redraws every row; that timer is the activity's one
 * long-lived resource and is disposed when a new list arrives and in onDestroy. Pull-to-refresh
 * and load-more both refetch through initData.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.ProductFightListAdapter;
import com.galsalia.zh_mall.entity.response.FightListResponse;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.mvp.contract.PFightListContract;
import com.galsalia.zh_mall.mvp.presenter.PFightListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：拼团列表
 */
public class PFightListActivity extends BaseMvpActivity<PFightListPresenter> implements PFightListContract.View, OnRefreshListener, OnLoadMoreListener {

    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvRecyclerView;
    NiceImageView ivProductPicture;
    TextView tvProductTitle;
    TextView tvProductFightInfo;
    TextView tvProductPrice;
    TextView fightPeople;
    /**
     * Alias of this activity, passed as the context to the layout manager and the adapter.
     */
    private PFightListActivity self = this;
    /**
     * Stays 0 when the intent has no extras or no goods_id entry, and initData sends no request
     * for 0.
     */
    private int goodsId;
    private ProductFightListAdapter productFightListAdapter;
    /**
     * The running once-a-second redraw subscription; null until the first non-empty list arrives,
     * then replaced on each new list.
     */
    private DisposableObserver<Long> mDisposable;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pfight_list;
    }

    @Override
    public PFightListPresenter createPresenter() {
        return new PFightListPresenter();
    }

    @Override
    public void failure(String msg) {
        // Called by the presenter when a request fails; hides any loading indicator, then shows
        // the message as a toast.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initData only sends the request when goodsId is positive, so a launch without goods_id
        // leaves the list empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getInt("goods_id", 0);
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with no rows; setTeamList later replaces its data.
        productFightListAdapter = new ProductFightListAdapter(self, new ArrayList<>(), R.layout.item_product_fight_list);
        rvRecyclerView.setAdapter(productFightListAdapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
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
    }

    @Override
    public void initData() {
        super.initData();
        // A missing or zero id sends no request, so refresh and load-more also do nothing then.
        if (goodsId > 0) {
            mPresenter.getTeamList(goodsId);
        }
    }

    /**
     * 获取列表
     */
    @Override
    public void getTeamSuccess(FightListResponse response) {
        // A null response leaves the whole screen unchanged.
        if (response != null) {
            GlideUtil.load(this, response.getGoods().getPicture(), ivProductPicture);
            tvProductTitle.setText(response.getGoods().getTitle());
            // e.g. teambuy 3 with 5 sold shows "3人团（已团5件）".
            tvProductFightInfo.setText(String.format("%s人团（已团%s件）", response.getGoods().getTeambuy(), response.getTeambuySaleAmount()));
            tvProductPrice.setText(String.format("￥%s", response.getGoods().getActivityPrice()));
            setTeamList(response.getTeamList());
        }
    }

    /**
     * 拼团列表
     */
    public void setTeamList(List<GoodsDetailResponse.TeamListBean> teamListBeans) {
        // A null or empty list leaves the adapter, the people count and any running timer as they
        // were; e.g. 4 teams show "4人正在拼团" and start a new timer.
        if (teamListBeans != null && teamListBeans.size() > 0) {
            productFightListAdapter.setData(teamListBeans);
            fightPeople.setText(String.format("%s人正在拼团", teamListBeans.size()));
            setCountdownInfo();
        }
    }

    /**
     * Launches the list for one product; the id travels as the goods_id extra that initView reads
     * back.
     */
    public static void toThisActivity(Activity context, int goodsId) {
        Intent intent = new Intent(context, PFightListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", goodsId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 每秒刷新列表，更新倒计时
     */
    public void setCountdownInfo() {
        // A refetched list replaces the timer, so the previous one is stopped first.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Each tick only redraws every row of the adapter; errors and completion are ignored.
        mDisposable = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                productFightListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Emits 0, 1, 2 and so on, the first at once and then one per second; ticks are delivered
        // on the main thread because the adapter may only be touched there.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDisposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no redraw runs after the activity is gone; the field is null when no
        // list was ever shown.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments the inherited page counter, closes the load-more indicator at once, then
        // refetches with the same goods id.
        pageNumber++;
        srlRefreshLayout.finishLoadMore();
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the inherited page counter to 1, closes the refresh indicator at once, then
        // refetches; a non-empty response replaces the adapter data and restarts the timer.
        pageNumber = 1;
        srlRefreshLayout.finishRefresh();
        initData();
    }
}
