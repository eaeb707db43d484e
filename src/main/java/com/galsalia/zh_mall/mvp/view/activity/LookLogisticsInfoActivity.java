/*
 * Shows the express company, waybill number, state and progress lines of one order. The order id
 * comes from the "order_id" extra. initData shows the loading state and asks the presenter, whose
 * answer comes back in getLogisticsSuccess or failure. An answer without progress lines shows the
 * empty state and leaves the text views unchanged; otherwise the header and list are filled before
 * the content state is shown.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.zh_mall.mvp.contract.order.LookLogisticsInfoContract;
import com.galsalia.zh_mall.mvp.presenter.order.LookLogisticsInfoPresenter;

import java.util.ArrayList;

/**
 * 物流信息: the express company and number of an order, and its progress lines, newest first.
 */
public class LookLogisticsInfoActivity extends BaseMvpActivity<LookLogisticsInfoPresenter> implements LookLogisticsInfoContract.View {

    Toolbar tlToolbar;
    TextView tvCompany;
    TextView tvNumber;
    TextView tvState;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    private GoAdapter<LogisticsProgressResult.DataBean> progressAdapter;

    /**
     * The id must be passed here; initData reads it back under the same key.
     */
    public static void toThisActivity(Activity activity, int orderId) {
        Intent intent = new Intent(activity, LookLogisticsInfoActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivity(intent);
    }

    @Override
    public LookLogisticsInfoPresenter createPresenter() {
        return new LookLogisticsInfoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_look_logistics_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the text the empty state shows when an answer has no progress lines.
        msvStatusView.setEmptyView(false, "暂无物流信息");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressAdapter = new GoAdapter<LogisticsProgressResult.DataBean>(this, new ArrayList<>(), R.layout.item_logistics_progress) {
            @Override
            public void convert(GoViewHolder holder, LogisticsProgressResult.DataBean item, int position) {
                holder.setText(R.id.tv_context, item.getContext()).setText(R.id.tv_time, item.getTime());
                // Only row 0, the newest line, gets an enabled dot. Every other row's dot is
                // disabled, which also resets rows the list recycles.
                holder.getView(R.id.v_dot).setEnabled(position == 0);
            }
        };
        rvRecyclerView.setAdapter(progressAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // Without the extra, the id is 0, and that is what gets requested.
        mPresenter.logistics(getIntent().getIntExtra("order_id", 0));
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
        // A retry runs initData again with the same order id.
        msvStatusView.setErrorClickListener(v -> initData());
    }

    @Override
    public void complete() {
        // Only closes a loading dialog; the status view is left to the success or failure
        // callback.
        dismissLoading();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getLogisticsSuccess(LogisticsProgressResult result) {
        // A null result, a null list and an empty list are all shown as empty.
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }
        tvCompany.setText("快递公司：" + result.getCompany());
        tvNumber.setText("运单编号：" + result.getNumber());
        tvState.setText(result.getState());
        progressAdapter.setData(result.getData());
        msvStatusView.showContent();
    }
}
