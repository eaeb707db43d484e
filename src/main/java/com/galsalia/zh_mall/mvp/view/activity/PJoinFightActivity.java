/*
 * Screen for joining an existing group-buy team. initData reads the team id from the intent and
 * asks the presenter for the team; joinTeamInfoSuccess stores the response, fills the product
 * header and missing-member count, lays out the avatars plus blank slots, and starts a one-second
 * countdown to the team's end time. The stored response is shared state: the countdown reads its
 * end time on every tick, and the join button needs its price id to ask the presenter to fill an
 * order, whose result opens the settlement screen.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.shehuan.niv.NiceImageView;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.JoinFightListAdapter;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;
import com.galsalia.zh_mall.mvp.contract.PJoinFightContract;
import com.galsalia.zh_mall.mvp.model.PJoinFightPresenter;
import com.galsalia.zh_mall.util.BaseUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：加入拼团
 */
public class PJoinFightActivity extends BaseMvpActivity<PJoinFightPresenter> implements PJoinFightContract.View {

    RecyclerView rvRecyclerView;
    Toolbar tlToolbar;
    NiceImageView ivProductPicture;
    TextView tvProductTitle;
    TextView tvProductFightInfo;
    TextView tvProductPrice;
    TextView tvPeople;
    TextView tvCountdown;
    Button btnJoinFight;
    private PJoinFightActivity self = this;
    private JoinFightListAdapter joinFightListAdapter;
    private DisposableObserver<Long> mDisposable;
    /**
     * Stays 0 without a team_id extra; then no team request is sent, and the join button does
     * nothing because the response stays null.
     */
    private int teamId;
    /**
     * Set by every team response, including a null one; null until the first arrives.
     */
    private JoinFightResponse joinFightResponse;
    /**
     * Sent unchanged as the last argument of every fillOrder request.
     */
    private int type = 4;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pjoin_fight;
    }

    @Override
    public PJoinFightPresenter createPresenter() {
        return new PJoinFightPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Horizontal, so the avatars and empty slots line up in a single row.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        joinFightListAdapter = new JoinFightListAdapter(self, new ArrayList<>(), R.layout.item_product_fight_join_item);
        rvRecyclerView.setAdapter(joinFightListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only team_id is read here; the goods_id extra added by toThisActivity is not used by
        // this screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            teamId = bundle.getInt("team_id", 0);
        }
        if (teamId > 0) {
            mPresenter.joinTeamInfo(teamId);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    /**
     * Both ids go into the extras; the team id must be positive for the screen to load anything.
     */
    public static void toThisActivity(Activity context, int goodsId, int teamId) {
        Intent intent = new Intent(context, PJoinFightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", goodsId);
        bundle.putInt("team_id", teamId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 参加拼团信息
     */
    @Override
    public void joinTeamInfoSuccess(JoinFightResponse joinFightResponse) {
        // Stored before the null check, so a null response clears an earlier one and makes the
        // join button return early again.
        this.joinFightResponse = joinFightResponse;
        if (joinFightResponse != null) {
            GlideUtil.load(this, joinFightResponse.getGoods().getPicture(), ivProductPicture);
            tvProductTitle.setText(joinFightResponse.getGoods().getTitle());
            tvProductFightInfo.setText(String.format("%s人团（已团%s件）", joinFightResponse.getGoods().getTeambuy(), joinFightResponse.getTeambuySaleAmount()));
            tvProductPrice.setText(String.format("￥%s", joinFightResponse.getGoods().getActivityPrice()));
            // e.g. shortOf 2 shows "还差2人".
            tvPeople.setText(String.format("还差%s人", joinFightResponse.getTeam().getShortOf()));

            // The members' avatars, then one blank slot per missing member, e.g. shortOf 2 appends
            // two empty entries.
            joinFightListAdapter.setData(new ArrayList<>(joinFightResponse.getTeam().getAvatars()));
            for (int i = 0; i < joinFightResponse.getTeam().getShortOf(); i++) {
                joinFightListAdapter.add("");
            }
            // Started only after the response is stored, because every tick reads the end time
            // from it.
            setCountdownInfo();
        }
    }

    @Override
    public void fillOrderSuccess(FillOrderResponse fillOrderResponse, Integer orderType) {
        // Hides the loading indicator that onViewClicked showed, whatever the outcome.
        dismissLoading();
        // A null order type is passed on to the settlement screen as 0.
        int settlementOrderType = orderType == null ? 0 : orderType;
        // A null response keeps the user on this screen with a generic error toast.
        if (fillOrderResponse != null) {
            OOrderSettlementActivity.toOOrderSettlementActivity(this, fillOrderResponse, settlementOrderType);
        } else {
            toast("出错了！");
        }
    }

    /**
     * 拼团结束时间倒计时，每秒刷新
     */
    public void setCountdownInfo() {
        // Each tick recomputes the remaining time from the current time and the end time, so late
        // ticks do not make the display drift.
        mDisposable = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                long currentTime = BaseUtils.getStandardTime();
                // The end time is parsed again on every tick from its "yyyy-MM-dd HH:mm:ss"
                // string, and both times are compared as longs.
                long endTime = BaseUtils.getStringToDate(joinFightResponse.getTeam().getEndTime(), "yyyy-MM-dd HH:mm:ss");
                // Once the end time is reached, the text stops updating and keeps its last value.
                if (currentTime < endTime) {
                    // Only elements 1 to 3 of the returned array are shown, joined with colons.
                    String[] times = BaseUtils.getTimeDifference(endTime, currentTime);
                    tvCountdown.setText(String.format("%s:%s:%s", times[1], times[2], times[3]));
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Ticks start immediately and arrive on the main thread, where the TextView may be
        // written.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDisposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches this activity's views after it is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void onViewClicked() {
        // 拼团信息尚未加载完成
        if (joinFightResponse == null) {
            return;
        }
        // The loading indicator stays up until fillOrderSuccess or failure hides it.
        showLoading();
        // Uses the loaded team's price id and this screen's team id; the other arguments are
        // fixed.
        mPresenter.fillOrder(null, 1, joinFightResponse.getTeam().getPriceId(), teamId, type);
    }

    @Override
    public void complete() {

    }
}
