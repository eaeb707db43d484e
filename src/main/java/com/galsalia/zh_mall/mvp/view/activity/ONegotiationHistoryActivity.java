/*
 * Shows the negotiation history of one after-sale order: a vertical list of history entries and a
 * three-column grid of pictures. The order id arrives as an intent extra and is sent to the
 * presenter as a string by the first load, by each pull-to-refresh and by taps on the empty or
 * error view. The presenter answers through getNegotiateHistorySuccess, which fills both adapters,
 * or failure. The adapters are created in initView before any answer can be applied. complete ends
 * the pull-to-refresh.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.PictureLookActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.NegotiateHistoryAdapter;
import com.galsalia.zh_mall.entity.after.NegotiateHistoryResult;
import com.galsalia.zh_mall.mvp.contract.ONegotiationHistoryContract;
import com.galsalia.zh_mall.mvp.presenter.ONegotiationHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商历史详情页面
 */

public class ONegotiationHistoryActivity extends BaseMvpActivity<ONegotiationHistoryPresenter>
        implements ONegotiationHistoryContract.View, OnRefreshListener {

    /**
     * View fields are filled by the constructor of ONegotiationHistoryActivity_ViewBinding and set
     * back to null by its unbind.
     */
    Toolbar tlToolbar;
    RecyclerView rvNegotiateHistoryHRecyclerView;
    MultiStatusView msvStatusView;
    RecyclerView rvNegotiateHistoryVRecyclerView;
    SmartRefreshLayout srlRefreshLayout;

    /**
     * Alias of this, so the anonymous classes and lambdas below can pass the activity as a
     * context.
     */
    private ONegotiationHistoryActivity self = this;

    private NegotiateHistoryAdapter negotiateHistoryAdapter;
    private ImageAdapter imageAdapter;

    /**
     * Stays 0 when the intent has no extras, and 0 is then what gets requested; an id of 1024 is
     * sent as "1024".
     */
    private long afterOrderId;

    @Override
    public ONegotiationHistoryPresenter createPresenter() {
        return new ONegotiationHistoryPresenter();
    }

    /**
     * 跳转此页面
     *
     * @param context      上下文
     * @param afterOrderId 售后单号
     */
    public static void toThisActivity(Activity context, long afterOrderId) {
        Intent intent = new Intent(context, ONegotiationHistoryActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one read in initView.
        bundle.putLong("after_order_id", afterOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_onegotiation_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            afterOrderId = bundle.getLong("after_order_id");
        }
        // Creates both adapters, which the first answer fills.
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view stays up until the answer switches it to content, empty or error.
        msvStatusView.showLoading();
        mPresenter.getNegotiateHistory(afterOrderId + "");
    }

    private void initRecyclerView() {
        rvNegotiateHistoryVRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        negotiateHistoryAdapter = new NegotiateHistoryAdapter(self, new ArrayList<>(), R.layout.item_negotiate_history);
        rvNegotiateHistoryVRecyclerView.setAdapter(negotiateHistoryAdapter);

        // Three pictures per row.
        rvNegotiateHistoryHRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        imageAdapter = new ImageAdapter(self, new ArrayList<NegotiateHistoryResult.PicListBean>(), R.layout.item_negotiate_history_image);
        rvNegotiateHistoryHRecyclerView.setAdapter(imageAdapter);
        // Opens the preview with every picture URI and the tapped index; getImageUrls keeps
        // adapter order, so the index points at the same picture.
        imageAdapter.setOnItemClickListener((view, o, position) ->
                PictureLookActivity.toThis(self, imageAdapter.getImageUrls(), position));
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
        // Both the empty view and the error view retry the same request and show loading again.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getNegotiateHistory(afterOrderId + "");
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getNegotiateHistory(afterOrderId + "");
            }
        });
    }

    @Override
    public void failure(String message) {
        // Any failure, including one after a pull-to-refresh, swaps the shown content for the
        // error view.
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void getNegotiateHistorySuccess(NegotiateHistoryResult data) {
        // A null result shows the empty view and leaves both adapters as they were.
        if (data == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // Each list is replaced only when the answer brings a non-empty one, so an empty list on
        // refresh keeps the rows already shown.
        if (data.getProList() != null && !data.getProList().isEmpty()) {
            negotiateHistoryAdapter.clear();
            negotiateHistoryAdapter.addAll(data.getProList());
        }
        if (data.getPicList() != null && !data.getPicList().isEmpty()) {
            imageAdapter.clear();
            imageAdapter.addAll(data.getPicList());
        }
    }

    @Override
    public void complete() {
        // Stops the refresh indicator started by a pull.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike the first load, a refresh does not show the loading view; the refresh header
        // shows progress instead.
        mPresenter.getNegotiateHistory(afterOrderId + "");
    }

    /**
     * 细节图片展示 adapter
     */
    private class ImageAdapter extends GoAdapter<NegotiateHistoryResult.PicListBean> {

        /**
         * Renders PicListBean pictures for the grid.
         */
        public ImageAdapter(Context context, List<NegotiateHistoryResult.PicListBean> data, int layoutResId) {
            super(context, data, layoutResId);
        }

        @Override
        public void convert(GoViewHolder holder, NegotiateHistoryResult.PicListBean result, final int position) {
            // Loads the picture through Glide from its picture URL.
            holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, result.getPicture(), imageView);
                }
            });
        }

        /**
         * Parses each picture string into a Uri, in the same order as the adapter data.
         */
        public List<Uri> getImageUrls() {
            List<Uri> list = new ArrayList<>();
            for (NegotiateHistoryResult.PicListBean bean : mData) {
                list.add(Uri.parse(bean.getPicture()));
            }
            return list;
        }
    }

}
