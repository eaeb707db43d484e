/*
 * Fills a goods-detail header with prices and, by goods type, a flash-sale, time-limited or
 * group-buy section, and keeps a live countdown to the end time. Each call to setGoodsDetails
 * stores the response, sets the visible sections and may start a one-second RxJava interval. Every
 * tick calls countdownRefresh on the main thread, which rewrites the countdown text until the end
 * time has passed and then disposes the interval. mDisposable is the one handle shared by
 * setGoodsDetails, countdownRefresh and onDetachedFromWindow. Clicks on the bound views come into
 * onViewClicked and open other screens.
 */
package com.galsalia.zh_mall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.mvp.view.activity.HPanicBuyingActivity;
import com.galsalia.zh_mall.mvp.view.activity.PFightListActivity;
import com.galsalia.zh_mall.util.BaseUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class GoodsDetailsTopView extends LinearLayout {

    /**
     * Filled from layout ids by GoodsDetailsTopView_ViewBinding, so each field is null until init
     * has run. This group is shown for type 2 when the activity status code is 2.
     */
    TextView spikePrice;
    TextView spikeOriginalPrice;
    TextView spikeQuantity;
    ProgressBar spikeQuantityScale;
    TextView spikeLastCountdown;
    ImageView spikeMore;
    LinearLayout spikeRootView;

    /**
     * Shown for type 2 when the status code is anything other than 2.
     */
    TextView timeLimitPrice;
    TextView timeLimitTime;
    LinearLayout timeLimitRootView;

    /**
     * Shown for type 3.
     */
    TextView fightPrice;
    TextView fightIndividualPrice;
    TextView fightJoinPeoples;
    TextView fightCountdown;
    ImageView fightMore;
    LinearLayout fightRootView;

    LinearLayout normalRootView;
    TextView specialPrice;
    TextView originalPrice;

    private Context mContext;
    /**
     * Null until setGoodsDetails gets a non-null value. countdownRefresh and the fightMore click
     * read it.
     */
    private GoodsDetailResponse goodsDetails;
    /**
     * Holds only the latest ticker, so a new ticker is only safe to start once the old one has
     * been disposed.
     */
    private DisposableObserver<Long> mDisposable;

    public GoodsDetailsTopView(Context context) {
        super(context);
        init(context);
    }

    public GoodsDetailsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsDetailsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GoodsDetailsTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with this view as the root, so the layout's views become its children. Binding has
     * to come after inflation because the fields are found by id inside the inflated view.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_goods_details_top_view, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 替换当前显示的价格
     */
    public void setSpecialPrice(BigDecimal specificationPrice) {
        // String concatenation prints the BigDecimal's toString, so a null price shows as "null".
        specialPrice.setText(specificationPrice + "");
    }

    /**
     * 设置商品的基础显示信息
     */
    public void setGoodsDetails(GoodsDetailResponse goodsDetails) {
        // A null response is ignored, and the earlier content and any running ticker stay as they
        // were.
        if (goodsDetails != null) {
            // Stops the ticker of an earlier call; the new goods start their own below.
            if (mDisposable != null)
                mDisposable.dispose();
            this.goodsDetails = goodsDetails;
            normalRootView.setVisibility(VISIBLE);
            specialPrice.setText(goodsDetails.getActivityPrice() + "");
            originalPrice.setText("¥" + goodsDetails.getSalePrice());
            // setFlags replaces all paint flags, so only strikethrough and anti-aliasing stay set.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Types other than 2 and 3 show only the normal price section.
            switch (goodsDetails.getType()) {
                case 2:
                    if ((goodsDetails.getActivityStatusCode() == 2)) {
                        spikeRootView.setVisibility(VISIBLE);
                        spikePrice.setText(goodsDetails.getActivityPrice() + "");
                        spikeOriginalPrice.setText(goodsDetails.getSalePrice() + "");
                        spikeOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        spikeQuantityScale.setMax(goodsDetails.getActivityAmount());
                        spikeQuantityScale.setProgress(goodsDetails.getSaleAmount());
                        // The count is clamped at zero: an activity amount of 100 with 120 sold
                        // gives -20, which shows as "仅剩0件".
                        int remaining = goodsDetails.getActivityAmount() - goodsDetails.getSaleAmount();
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        spikeQuantity.setText(String.format("仅剩%s件", remaining));
                        // The countdown starts only for an end time longer than four characters.
                        // countdownRefresh parses it as "yyyy-MM-dd HH:mm:ss".
                        if (goodsDetails.getEndTime() != null && goodsDetails.getEndTime().length() > 4)
                            StartSetCountdownInfo();
                    } else {
                        timeLimitRootView.setVisibility(VISIBLE);
                        timeLimitPrice.setText(goodsDetails.getActivityPrice() + "");
                        String startTimeParts[] = goodsDetails.getStartTime().split(" ");
                        // Takes the part after the first space and keeps hours and minutes. For
                        // example, "X 10:30:00" gives "10:30:00", whose length is 8, and the text
                        // reads "今日10:30开抢".
                        if (startTimeParts.length > 1 && startTimeParts[1].length() == 8) {
                            timeLimitTime.setText(String.format("今日%s开抢", startTimeParts[1].substring(0, 5)));
                        }
                    }
                    break;
                case 3:
                    fightRootView.setVisibility(VISIBLE);
                    fightPrice.setText(goodsDetails.getActivityPrice() + "");
                    fightIndividualPrice.setText("单买价¥" + goodsDetails.getSalePrice());
                    fightJoinPeoples.setText(String.format("已有%s人参与", goodsDetails.getOnteamBuyAmount()));
                    // The countdown view is made visible only when a countdown will actually run.
                    if (goodsDetails.getEndTime() != null && goodsDetails.getEndTime().length() > 4) {
                        fightCountdown.setVisibility(VISIBLE);
                        StartSetCountdownInfo();
                    }
                    break;
            }
        }
    }

    private void countdownRefresh() {
        // The end time is parsed again on every tick, and the remaining time is measured against
        // BaseUtils.getStandardTime.
        long endTime = BaseUtils.getStringToDate(goodsDetails.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        if (BaseUtils.getStandardTime() < endTime) {
            // Index 0 holds the days and indexes 1 to 3 hold the three clock parts. A difference
            // of {"1","2","3","4"} reads "还剩1天2:3:4" for type 3.
            String[] timeDifference = BaseUtils.getTimeDifference(endTime, BaseUtils.getStandardTime());
            switch (goodsDetails.getType()) {
                case 2:
                    // Days (index 0) are shown, as in the fight text, only when not "0".
                    spikeLastCountdown.setText((timeDifference[0].equals("0") ? "" : timeDifference[0] + "天") + String.format("%s:%s:%s", timeDifference[1], timeDifference[2], timeDifference[3]));
                    break;
                case 3:
                    if (!timeDifference[0].equals("0")) {
                        fightCountdown.setText(String.format("还剩%s天%s:%s:%s", timeDifference[0], timeDifference[1], timeDifference[2], timeDifference[3]));
                    } else {
                        fightCountdown.setText(String.format("还剩%s:%s:%s", timeDifference[1], timeDifference[2], timeDifference[3]));
                    }
                    break;
            }
        } else {
            // Once the end time has passed, the text keeps its last value and no more ticks
            // arrive.
            if (mDisposable != null)
                mDisposable.dispose();
        }
    }

    private void StartSetCountdownInfo() {
        mDisposable = new DisposableObserver<Long>() {

            @Override
            public void onNext(Long value) {
                countdownRefresh();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // A zero initial delay makes the first text appear at once. Ticks are delivered on the
        // Android main thread, so countdownRefresh can update views directly.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDisposable);
    }

    /**
     * Reached through the binding class for spikeMore, timeLimitRootView and fightMore. The cast
     * needs mContext to be an Activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spikeMore:
            case R.id.timeLimitRootView:
                HPanicBuyingActivity.toThisActivity((Activity) mContext, HPanicBuyingActivity.TIMED_SPIKE);
                break;
            case R.id.fightMore:
                // Passes the goods id, so goodsDetails must have been set before this click.
                PFightListActivity.toThisActivity((Activity) mContext, goodsDetails.getId());
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops countdownRefresh from running after the view has left the window.
        if (mDisposable != null)
            mDisposable.dispose();
    }
}
