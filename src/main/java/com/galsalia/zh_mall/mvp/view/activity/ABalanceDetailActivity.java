/*
 * Reads the record from the launching intent in initView and copies its description, money change
 * and time into three text views. The toolbar listener is attached in the same initView call.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.BalanceListResponse;
import com.galsalia.zh_mall.mvp.contract.ABalanceDetailContract;
import com.galsalia.zh_mall.mvp.presenter.ABalanceDetailPresenter;

/**
 * Shows one balance entry (the "record" extra) under a toolbar whose back button closes it.
 * failure() hides the loading indicator and shows the error.
 */
public class ABalanceDetailActivity extends BaseMvpActivity<ABalanceDetailPresenter> implements ABalanceDetailContract.View {

    /**
     * Bound by ABalanceDetailActivity_ViewBinding. initView dereferences it, so the binding has to
     * be in place before initView runs.
     */
    Toolbar tlToolbar;

    @Override
    public ABalanceDetailPresenter createPresenter() {
        return new ABalanceDetailPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_abalance_detail;
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast requires the "record" extra to be a BalanceListResponse, and any other
        // Serializable type here throws ClassCastException. A missing extra gives null, and the
        // three text views then keep what the layout gives them.
        BalanceListResponse record = (BalanceListResponse) getIntent().getSerializableExtra("record");
        if (record != null) {
            ((TextView) findViewById(R.id.tv_type)).setText(record.getDesc());
            ((TextView) findViewById(R.id.tv_amount_change)).setText(record.getMoney());
            ((TextView) findViewById(R.id.tv_time)).setText(record.getTime());
        }
    }
}
