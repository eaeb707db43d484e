/*
 * Shows a team's join status: initView reads a team id from the intent extras, initData asks the
 * presenter for the team info, and joinTeamInfoSuccess fills a horizontal avatar list, a
 * missing-member label and a countdown to the team's end time that updates once a second. The
 * invite button asks the presenter for share data for the team's goods, and the reply opens a
 * dialog with four share targets. The moments target first downloads the picture with OkHttp, then
 * hands the bytes to a main-thread handler that shares it. The countdown subscription and the
 * download call are kept in fields so onDestroy can stop both.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galsalia.go.common.dialog.ShareDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.JoinFightListAdapter;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;
import com.galsalia.zh_mall.mvp.contract.PPaySuccessFightContract;
import com.galsalia.zh_mall.mvp.presenter.PPaySuccessFightPresenter;
import com.galsalia.zh_mall.util.BaseUtils;
import com.galsalia.zh_mall.util.qq.QQUtil;
import com.galsalia.zh_mall.util.sina.SinaUtil;
import com.galsalia.zh_mall.util.wxpay.WxPayUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 支付成功
 */
public class PPaySuccessFightActivity extends BaseMvpActivity<PPaySuccessFightPresenter> implements PPaySuccessFightContract.View {

    /**
     * Message codes for handler. SUCCESS carries the downloaded image bytes in obj; FAIL carries
     * nothing.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    /**
     * Alias of this, passed as the Context or Activity to the layout manager, adapter, dialog and
     * share utilities.
     */
    private PPaySuccessFightActivity self = this;
    private JoinFightListAdapter joinFightListAdapter;
    /**
     * Stays 0 when the extra is absent; initData then sends no request.
     */
    private int teamId;

    @Override
    public PPaySuccessFightPresenter createPresenter() {
        return new PPaySuccessFightPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ppay_success_fight;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            teamId = bundle.getInt("team_id", 0);
        }

        // The adapter starts empty and is filled once the team info arrives.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        joinFightListAdapter = new JoinFightListAdapter(self, new ArrayList<>(), R.layout.item_product_fight_join_item);
        rvRecyclerView.setAdapter(joinFightListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only a positive id loads anything; otherwise the list stays empty and no loading
        // indicator is shown.
        if (teamId > 0) {
            showLoading();
            mPresenter.joinTeamInfo(teamId);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> finish());
    }

    @Override
    public void failure(String error) {
        // Only hides the loading indicator, so joinFightResponse stays null and the invite button
        // keeps doing nothing.
        dismissLoading();
    }

    public static void toThisActivity(Activity activity, int teamId) {
        Intent intent = new Intent(activity, PPaySuccessFightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", teamId);
        intent.putExtras(bundle);
        // Request code 100 lets the caller's onActivityResult recognise this screen when it
        // finishes.
        activity.startActivityForResult(intent, 100);
    }

    private GoodsShareResponse goodsShareResponse;
    private JoinFightResponse joinFightResponse;

    @Override
    public void joinTeamInfoSuccess(JoinFightResponse response) {
        dismissLoading();
        joinFightResponse = response;
        if (joinFightResponse != null) {
            // The label uses shortOf, e.g. shortOf 2 gives "还差2人".
            tvPeople.setText(String.format("还差%s人", response.getTeam().getShortOf()));

            // The members' avatars, then one blank placeholder per missing member, e.g. shortOf 3
            // adds three "" items.
            joinFightListAdapter.setData(new ArrayList<>(response.getTeam().getAvatars()));
            for (int index = 0; index < response.getTeam().getShortOf(); index++) {
                joinFightListAdapter.add("");
            }
            // Started only after joinFightResponse is stored, because every tick reads the end
            // time from it.
            setCountdownInfo();
        }
    }

    @Override
    public void getGoodsShareSuccess(GoodsShareResponse response) {
        dismissLoading();
        // The latest share response is kept: the moments share in handleMessage reads this field
        // with the picture of this response, while the other targets use the response directly.
        goodsShareResponse = response;
        ShareDialog.newInstance(self)
                .setShareItem(R.drawable.b2_ic_wa_d, "微信")
                .setShareItem(R.drawable.b2_ic_friend_d, "朋友圈")
                .setShareItem(R.drawable.b2_ic_sina_d, "微博")
                .setShareItem(R.drawable.b2_ic_qq_d, "QQ")
                .setShareItemClickListener((dialog, position) -> {
                    dialog.dismiss();
                    // Positions follow the order of the setShareItem calls above: 0 is 微信, 1 朋友圈,
                    // 2 微博, 3 QQ.
                    switch (position) {
                        case 0:
                            WxPayUtil.shareText(response.toString(), 0);
                            break;
                        case 1:
                            // This target needs a bitmap, so the share finishes later in
                            // handleMessage once the picture has downloaded.
                            downloadShareImage(response);
                            break;
                        case 2:
                            SinaUtil.create(self);
                            SinaUtil.shareText(response.getTitle(), response.toString());
                            break;
                        case 3:
                            QQUtil.shareQQ(self, response.getName(), response.getTitle(), response.getUrl(), response.getPicture(), new IUiListener() {
                                @Override
                                public void onComplete(Object o) {

                                }

                                // Both an error and a cancel show the same failure toast;
                                // completion shows nothing.
                                @Override
                                public void onError(UiError uiError) {
                                    toast("分享失败！");
                                }

                                @Override
                                public void onCancel() {
                                    toast("分享失败！");
                                }
                            });
                            break;
                    }
                })
                .setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(ShareDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private Call imageCall;

    private void downloadShareImage(GoodsShareResponse response) {
        showLoading();
        // OkHttp runs the callback on a background thread, so neither branch touches views
        // directly and both post to the handler instead.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(response.getPicture())
                .build();
        imageCall = okHttpClient.newCall(request);
        imageCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                msg.what = FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole picture is read into memory and handed over as the message's obj.
                byte[] data = response.body().bytes();

                Message msg = handler.obtainMessage();
                msg.obj = data;
                msg.what = SUCCESS;

                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so it uses the main looper and
     * handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A download that ends after the screen is gone shares and toasts nothing.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case SUCCESS:
                    dismissLoading();
                    // The byte array from the SUCCESS message is decoded in full.
                    Bitmap bitmap = BitmapFactory.decodeByteArray((byte[]) msg.obj, 0, ((byte[]) msg.obj).length);
                    WxPayUtil.shareWeb(goodsShareResponse.getUrl(), goodsShareResponse.getName(), goodsShareResponse.getTitle(), bitmap, 1);
                    break;

                case FAIL:
                    dismissLoading();
                    toast("分享失败！");
                    break;
            }
        }
    };

    private DisposableObserver<Long> mDisposable;

    /**
     * Each tick recomputes the remaining time from the current time rather than decrementing a
     * counter. Once the end time passes, the label keeps its last value while ticks continue until
     * onDestroy disposes them.
     */
    public void setCountdownInfo() {
        mDisposable = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                long nowTimeStamp = BaseUtils.getStandardTime();
                long endTimeStamp = BaseUtils.getStringToDate(joinFightResponse.getTeam().getEndTime(), "yyyy-MM-dd HH:mm:ss");
                if (nowTimeStamp < endTimeStamp) {
                    // Elements 1 to 3 of the returned array are shown joined by colons; element 0
                    // is not shown.
                    String[] time = BaseUtils.getTimeDifference(endTimeStamp, nowTimeStamp);
                    tvCountdown.setText(String.format("%s:%s:%s", time[1], time[2], time[3]));
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Emits 0, 1, 2 and so on, starting at once. Emissions happen on an io thread and are
        // observed on the main thread, so onNext may set tvCountdown.
        Observable.interval(0, 1, TimeUnit.SECONDS) //延迟0秒,设置间隔时间
                .subscribeOn(Schedulers.io()) //子线程中发送数据
                .observeOn(AndroidSchedulers.mainThread())//执行代码在主线程中执行
                .subscribe(mDisposable);//订阅
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            // Stops the interval so ticks stop reaching views of a finished screen.
            mDisposable.dispose();
        }
        // Stops a picture download still running for a moments share.
        if (imageCall != null) {
            imageCall.cancel();
        }
    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked() {
        // team info not loaded yet
        if (joinFightResponse == null) {
            return;
        }
        // The presenter answers through getGoodsShareSuccess, which opens the share dialog.
        mPresenter.getGoodsShare(joinFightResponse.getGoods().getId());
    }
}
