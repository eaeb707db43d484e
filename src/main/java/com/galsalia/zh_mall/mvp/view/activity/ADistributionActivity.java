/*
 * Shows the user's distribution relations: a list loaded through the presenter's getRelations, the
 * name of their referrer, and ways into the invite screen, the profit rules page and a team view.
 * initView must run before initListener, because the item click listener is set on the adapter
 * created there. getRelationsSuccess fills the list, writes the user's invitation code to EasySP
 * under my_invitation_code and sets the referrer label.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.MyDistributionListAdapter;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.entity.bank.RelationResponse;
import com.galsalia.zh_mall.mvp.contract.ADistributionContract;
import com.galsalia.zh_mall.mvp.presenter.ADistributionPresenter;
import com.white.easysp.EasySP;

import java.util.ArrayList;

public class ADistributionActivity extends BaseMvpActivity<ADistributionPresenter> implements ADistributionContract.View {

    Toolbar tlToolbar;
    ImageView ivUserShare;
    TextView tvInviteName;
    RecyclerView rvRecyclerView;
    ImageView ivShareIcon;

    private ADistributionActivity self = this;
    private MyDistributionListAdapter distributionListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adistribution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind assigns the view fields and the user-share click handler through
        // ADistributionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public ADistributionPresenter createPresenter() {
        return new ADistributionPresenter();
    }


    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty and gets rows only from getRelationsSuccess.
        distributionListAdapter = new MyDistributionListAdapter(self, new ArrayList<>(), R.layout.item_my_distribution, true);
        rvRecyclerView.setAdapter(distributionListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getRelations();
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
        ivShareIcon.setOnClickListener(view -> {
            AWebViewActivity.toThisActivity(this, "分销规则", Constants.URL.SYSTEM_ARTICLE_PROFIT);
        });

        // The position indexes the adapter's current data, and that row's id is passed to
        // AMyTeamActivity.
        distributionListAdapter.setOnItemClickListener((view, o, position) -> AMyTeamActivity.toThisActivity(self, distributionListAdapter.getItemData(position).getId()));
    }

    /**
     * Only reports the error; the list keeps whatever rows it already had.
     */
    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void getRelationsSuccess(RelationResponse response) {
        distributionListAdapter.setData(response.getList());
        EasySP.init(self).putString("my_invitation_code", response.getMy_invitation_code());
        // Built by plain string concatenation, so a null invite name shows as the text null.
        tvInviteName.setText("我的推荐人：" + response.getInvite_name());
    }

    /**
     * Nothing to stop here, since this screen has no refresh layout.
     */
    @Override
    public void complete() {

    }

    /**
     * Wired by this annotation through ADistributionActivity_ViewBinding rather than in
     * initListener.
     */
    @OnClick(R.id.iv_user_share)
    public void onViewClicked() {
        startActivity(AUserInviteActivity.class);
    }
}
