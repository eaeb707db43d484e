/*
 * Lists help-center articles and opens one in a web view when it is tapped. initView installs an
 * adapter over an empty list. initData asks SHelpCenterPresenter for one page using the inherited
 * pageNumber and pageSize, and getHelpCenterListSuccess replaces the adapter's contents with the
 * result.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.HelpCenterAdapter;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.entity.HelpCenterListResponse;
import com.galsalia.zh_mall.mvp.contract.SHelpCenterContract;
import com.galsalia.zh_mall.mvp.presenter.SHelpCenterPresenter;

import java.util.ArrayList;
import java.util.List;

public class SHelpCenterActivity extends BaseMvpActivity<SHelpCenterPresenter> implements SHelpCenterContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    private HelpCenterAdapter helpCenterAdapter;

    @Override
    public SHelpCenterPresenter createPresenter() {
        return new SHelpCenterPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list can render before the request returns.
        helpCenterAdapter = new HelpCenterAdapter(this, new ArrayList<>(), R.layout.item_help_center);
        rvRecyclerView.setAdapter(helpCenterAdapter);

        helpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Looks up the row through the adapter by position rather than using the
                // callback's data argument.
                HelpCenterListResponse helpCenterListResponse = helpCenterAdapter.getItemData(position);
                // The article URL is the details base URL with the id appended as text; for
                // example, id 12 gives the base followed by 12.
                AWebViewActivity.toThisActivity(SHelpCenterActivity.this, helpCenterListResponse.getTitle(), Constants.URL.SYSTEM_ARTICLE_DETAILS + helpCenterListResponse.getId());
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getHelpCenterList(pageNumber, pageSize);
    }

    @Override
    public void getHelpCenterListSuccess(List<HelpCenterListResponse> responseList) {
        // Replaces the whole list, so only the requested page is shown.
        helpCenterAdapter.setData(responseList);
    }

    /**
     * On error the list keeps whatever it was showing, which on the first load is the empty list.
     */
    @Override
    public void failure(String msg) {
        /*no to do*/
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_center;
    }
}
