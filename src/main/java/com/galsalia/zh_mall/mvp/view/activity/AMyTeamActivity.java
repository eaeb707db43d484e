/*
 * Shows one user's team summary: avatar, name, registration date, profit, promotion count, and the
 * response's list in a MyDistributionListAdapter. toThisActivity puts the user id in the user_id
 * extra. initData reads that id and asks the presenter for data only when it is positive, and
 * getRelationNextSuccess fills the views and the adapter. A tap on the share icon is wired in
 * AMyTeamActivity_ViewBinding and opens AUserInviteActivity.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.MyDistributionListAdapter;
import com.galsalia.zh_mall.entity.bank.RelationNextResponse;
import com.galsalia.zh_mall.mvp.contract.AMyTeamContract;
import com.galsalia.zh_mall.mvp.presenter.AMyTeamPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Display my team information.
 */
public class AMyTeamActivity extends BaseMvpActivity<AMyTeamPresenter> implements AMyTeamContract.View {

    private AMyTeamActivity self = this;

    Toolbar tlToolbar;
    CircleImageView civAvatar;
    TextView tvUserName;
    TextView tvCreateTime;
    TextView tvRight;
    TextView tvNextProfit;
    TextView tvNextCount;
    RecyclerView rvRecyclerView;

    /**
     * Stays 0 when no extras arrive, which makes initData skip the request.
     */
    private int userId;
    private MyDistributionListAdapter distributionListAdapter;
    ImageView ivUserShare;

    @Override
    public AMyTeamPresenter createPresenter() {
        return new AMyTeamPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        distributionListAdapter = new MyDistributionListAdapter(self, new ArrayList<>(), R.layout.item_my_distribution, false);
        rvRecyclerView.setAdapter(distributionListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            userId = bundle.getInt("user_id", 0);
        }
        // A missing or non-positive id sends no request and leaves the layout's default contents.
        if (userId > 0) {
            mPresenter.getRelationNext(userId);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_amy_team;
    }

    @Override
    public void complete() {

    }

    @Override
    public void getRelationNextSuccess(RelationNextResponse relationNextResponse) {
        // An empty avatar string skips the image load, so the view keeps whatever it already
        // shows.
        if (relationNextResponse.getAvatar().length() > 0) {
            GlideUtil.load(self, relationNextResponse.getAvatar(), civAvatar);
        }
        tvUserName.setText(relationNextResponse.getNickname());
        // Keeps only the text before the first space, so a value holding a date and a time shows
        // only the date part.
        tvCreateTime.setText("注册日期：" + relationNextResponse.getCreate_time().split(" ")[0]);
        tvNextProfit.setText(relationNextResponse.getProfit());
        tvNextCount.setText("推广数量：" + relationNextResponse.getNextCount());
        // Replaces the adapter's rows with the response list.
        distributionListAdapter.setData(relationNextResponse.getList());
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * Launches the screen for the given user id; an id of 0 or less makes the screen send no
     * request.
     */
    public static void toThisActivity(Activity mActivity, int userId) {
        Intent intent = new Intent(mActivity, AMyTeamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    /**
     * Bound to the share icon's click by AMyTeamActivity_ViewBinding; opens the invite screen.
     */
    public void onViewClicked() {
        startActivity(AUserInviteActivity.class);
    }
}
