/*
 * Drives the home screen: on setup it asks the presenter for the gift count and a version check,
 * then loads the ad carousel, the time-limited activities and the first page of goods. The
 * presenter answers through the success, failure and complete methods below. Goods are paged with
 * pageNumber and pageSize, and the inherited isRefresh flag tells getGoodsResult and complete
 * whether to replace the list and end a pull-to-refresh, or to append and end a load-more. Banner
 * taps and list item taps open web or product detail screens, and a version reply with a URL can
 * lead to a download dialog that installs the fetched package.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.dialog.ProgressDialog;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.download.DownloadUtil;
import com.galsalia.go.common.utils.download.OnDownloadProgressListener;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.HomeProductAdapter;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.dialog.NewcomerDialog;
import com.galsalia.zh_mall.entity.VersionUpdateResult;
import com.galsalia.zh_mall.entity.common.HomeBannerResult;
import com.galsalia.zh_mall.entity.response.AdCarouselResponse;
import com.galsalia.zh_mall.entity.response.CouponResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.TimeLimitActivityResponse;
import com.galsalia.zh_mall.mvp.contract.MHomeContract;
import com.galsalia.zh_mall.mvp.presenter.MHomePresenter;
import com.galsalia.zh_mall.mvp.view.activity.AWebViewActivity;
import com.galsalia.zh_mall.mvp.view.activity.FightActivity;
import com.galsalia.zh_mall.mvp.view.activity.HMsgCenterActivity;
import com.galsalia.zh_mall.mvp.view.activity.HPanicBuyingActivity;
import com.galsalia.zh_mall.mvp.view.activity.HSearchActivity;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;
import com.galsalia.zh_mall.util.GlideImageLoader;
import com.galsalia.zh_mall.widget.SpikeCountDownView;
import com.yyydjk.library.BannerLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @类名称 MHomeFragment
 * @类描述 首页
 */
public class MHomeFragment extends BaseMvpFragment<MHomePresenter> implements MHomeContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * These are package-private because MHomeFragment_ViewBinding assigns them directly, and its
     * unbind sets them back to null, so they hold views only while bound.
     */
    RecyclerView rvProductRecyclerView;
    SpikeCountDownView scdvSeckillView;
    SpikeCountDownView scdvBuyView;
    BannerLayout homeBanner;
    SmartRefreshLayout srlRefreshLayout;

    private HomeProductAdapter homeProductAdapter;
    /**
     * Holds the latest carousel list from getAdCarouselSuccess; the banner click handler reads
     * from the list passed to that call, not from this field.
     */
    private List<AdCarouselResponse> adCarouselResponses;

    /**
     * onLoadMore raises pageNumber by one and onRefresh resets it to 1; pageSize of 20 goes with
     * every goods request.
     */
    private int pageNumber = 1, pageSize = 20;

    /**
     * An empty Bundle is attached so getArguments returns a bundle rather than null.
     */
    public static MHomeFragment newInstance() {
        MHomeFragment fragment = new MHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected MHomePresenter createPresenter() {
        return new MHomePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mhome;
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list, so nothing shows until getGoodsResult adds a
        // page.
        homeProductAdapter = new HomeProductAdapter(getContext(), new ArrayList<>(),R.layout.item_home_product_list);

        rvProductRecyclerView.setAdapter(homeProductAdapter);
        // The product id is looked up from the adapter by the tapped position, so it follows
        // whatever the list holds after refreshes and appends.
        homeProductAdapter.setOnItemClickListener((view, data, position) -> PProductDetailsActivity.toThisActivity(getActivity(), homeProductAdapter.getItemData(position).getId(), -1));
        // 刷新监听
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // Gift count and version check run only here and not in initData, so a pull-to-refresh
        // does not repeat them or reopen their dialogs.
        mPresenter.getGiftCount();
        // 版本更新
        mPresenter.versionUpdate(App.getVersionName());
    }

    /**
     * onRefresh calls this again after setting pageNumber to 1, so a refresh reloads the carousel,
     * the activities and page 1 of goods.
     */
    @Override
    public void initData() {
        // 广告轮播
        mPresenter.getAdCarousel();
        // 限时活动
        mPresenter.getTimeLimitActivity();
        // 商品列表
        mPresenter.getGoodsResult(pageNumber, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    public void gotoSearchView() {
        // 搜索
        HSearchActivity.toThisActivity(getActivity(), HSearchActivity.SEARCH);
    }

    /**
     * 去拼团
     */
    public void gotoFightView() {
        startActivity(FightActivity.class);
    }

    public void gotoMsgCenterView() {
        // 消息中心
        startActivity(HMsgCenterActivity.class);
    }

    public void gotoPanicBuyingView() {
        // 超值抢购
        HPanicBuyingActivity.toThisActivity(getActivity(), 2);
    }

    /**
     * 限时秒杀
     */
    public void gotoSeckillView() {
        HPanicBuyingActivity.toThisActivity(getActivity(), HPanicBuyingActivity.TIMED_SPIKE);
    }

    /**
     * Hides the loading indicator and shows the message; it does not touch srlRefreshLayout, which
     * is left to complete.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void getAdCarouselSuccess(List<AdCarouselResponse> data) {
        this.adCarouselResponses = data;

        // URLs are collected in the same order as data, so a banner position maps straight back to
        // data.get(position) in the click handler.
        List<String> urlList = new ArrayList<>();
        for (AdCarouselResponse item : data) {
            urlList.add(item.getPicture());
        }
        // Loader, URLs and listener are set on every successful reply, so after a refresh the
        // images are replaced and the listener closes over the new list.
        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.setViewUrls(urlList);
        homeBanner.setOnBannerItemClickListener(position -> {
            AdCarouselResponse item = data.get(position);
            // A null entry is skipped rather than opened.
            if (item == null) return;
            // Any type code other than the three handled cases falls through the switch and the
            // tap does nothing.
            switch (item.getTypeCode()) {
                // 1链接地址
                case 1:
                    AWebViewActivity.toThisActivity(getActivity(), "", item.getLinkUrl());
                    break;
                // 2广告详情
                case 2:
                    // The detail URL is the BANNER_DETAIL prefix with the item id appended as
                    // text, e.g. id 12 gives the prefix followed by 12.
                    AWebViewActivity.toThisActivity(getActivity(), "", Constants.URL.BANNER_DETAIL + item.getId());

                    break;
                // 3产品详情
                case 3:
                    PProductDetailsActivity.toThisActivity(getActivity(), item.getGoodsId(), -1);
                    break;
            }
        });
    }

    @Override
    public void getTimeLimitActivitySuccess(TimeLimitActivityResponse data) {
        // limitBuy feeds the seckill countdown and onepiece the buy countdown; both views are also
        // tap targets wired in the binding class.
        scdvSeckillView.setActivityInfo(data.getLimitBuy());
        scdvBuyView.setActivityInfo(data.getOnepiece());
    }

    @Override
    public void getGoodsResult(List<GoodsResponse> data) {
        // A null list changes nothing here, so the running refresh or load-more indicator is left
        // for complete to stop.
        if (data != null) {
            if (isRefresh) {
                homeProductAdapter.clear();
                homeProductAdapter.addAll(data);
                srlRefreshLayout.finishRefresh();
            } else {
                // pageNumber was already advanced by onLoadMore, so after an empty page 3 the next
                // load-more asks for page 4.
                if (data.size()==0){
                    toast("后面没有了！");
                }
                // The insert index is the current item count, i.e. the end; with 40 items shown, a
                // page of 20 lands at positions 40 to 59.
                homeProductAdapter.addAllAt(homeProductAdapter.getItemCount(), data);
                srlRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void complete() {
        // Picks the indicator to stop from isRefresh, as last set by onRefresh or onLoadMore.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void error(String message) {
        // Same as failure except that the message is also written to Logger at debug level.
        Logger.get().d(message);
        dismissLoading();
        toast(message);
    }

    @Override
    public void hasNewVersion(VersionUpdateResult data) {
        String url = data.getUrl();
        // TextUtils.isEmpty covers both null and empty, so either one means no dialog is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        //有版本更新
        PromptDialog updateDialog = new PromptDialog(Objects.requireNonNull(getActivity()));
        updateDialog.setTitle("有新的版本更新啦");
        updateDialog.setMessage(data.getContent());
        // isForce is passed to setShowSingle, which switches the dialog to its single-button form
        // for forced updates.
        updateDialog.setShowSingle(data.isForce());
        updateDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                updateDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                updateDialog.dismiss();
                // The prompt is dismissed before the progress dialog opens, so the two do not
                // stack.
                showDownloadingDialog(url);
            }
        });
        updateDialog.setRightText("下载");
        updateDialog.show();
    }

    @Override
    public void bannerSuccess(List<HomeBannerResult> bannerList) {

    }

    @Override
    public void getGiftCountSuccess(int count) {
        Log.i("getGiftCountSuccess", "" + count);
        // Zero or a negative count shows nothing.
        if (count > 0){
            NewcomerDialog mDialog = new NewcomerDialog();
            mDialog.show(getFragmentManager(), "new_comer");
        }
    }

    @Override
    public void getGiftListSuccess(List<CouponResponse> couponList) {
        // Shows the same dialog, with the same "new_comer" tag, whenever the coupon list is not
        // empty.
        if (couponList.size() > 0){
            NewcomerDialog mDialog = new NewcomerDialog();
            mDialog.show(getFragmentManager(), "new_comer");
        }
    }

    /**
     * Downloads url to a fixed zh_mall.apk path under Constants.APP_DOWNLOAD, shows the progress
     * in a dialog, and installs the file at the path the listener reports once it finishes; on
     * failure it only dismisses the dialog and shows a toast.
     */
    private void showDownloadingDialog(String url) {
        ProgressDialog downloadDialog = new ProgressDialog(Objects.requireNonNull(getActivity()));
        downloadDialog.isCancel(false);

        DownloadUtil.get().download(url, Constants.APP_DOWNLOAD + File.separator + "zh_mall.apk")
                .setDownloadListener(new OnDownloadProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        // The title carries the percentage, e.g. progress 45 gives a title ending
                        // in 45%.
                        downloadDialog.setTitle(String.format("下载中...%s", (progress + "%")));
                        downloadDialog.setProgress(progress);
                    }

                    @Override
                    public void onFinish(String path) {
                        downloadDialog.dismiss();
                        toast("下载完成");
                        App.installApk(Objects.requireNonNull(getActivity()), path);
                    }

                    @Override
                    public void onFail(String error) {
                        downloadDialog.dismiss();
                        toast("下载失败");
                    }
                });
        downloadDialog.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // isRefresh is cleared before the request so the reply is appended and complete stops the
        // load-more indicator, not the refresh one.
        isRefresh = false;
        pageNumber++;
        mPresenter.getGoodsResult(pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // isRefresh is set before initData so getGoodsResult clears the adapter and refills it
        // with page 1.
        isRefresh = true;
        pageNumber = 1;
        initData();
    }
}
