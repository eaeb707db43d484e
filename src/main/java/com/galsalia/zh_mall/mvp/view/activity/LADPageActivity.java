/*
 * A full-screen splash that shows a greeting, the user's nickname and avatar, then moves on to the
 * main activity after a countdown. An RxJava interval ticks once a second starting at 0. At tick 2
 * it swaps the icon for the greeting panel, and at tick 3 it opens MMainActivity, which disposes
 * the timer and finishes this screen. A tap on skip, a timer error or completion take the same
 * exit, and onDestroy disposes the timer if the screen closes some other way.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.DateUtil;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LADPageActivity extends BaseActivity {
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @BindView(R.id.iv_ad_image)
    ImageView ivAdImage;

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    @BindView(R.id.tv_nickname)
    TextView tvNick;

    @BindView(R.id.userIcon)
    CircleImageView userIcon;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.content)
    LinearLayout llContent;

    private LADPageActivity self = this;
    private DisposableObserver<Long> mDisposable;
    /**
     * Length of the countdown in seconds; the skip text shows countdown minus the tick, so 3, 2,
     * 1, 0.
     */
    private long countdown = 3;

    @Override
    public int getLayoutResId() {
        // The window setup lives here because requestWindowFeature is accepted only before a
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_ladpage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvSkip.setVisibility(View.GONE);
        UserLoginResponse userInfo = App.getInstance().getUserConfig().getUserInfo();
        String curZZXW = DateUtil.getCurZZXW();
        // With no logged-in user, the nickname shown is empty.
        String nick = userInfo == null ? "" : userInfo.getNickname();
        tvWelcome.setText(String.format("%s,欢迎回来", curZZXW));
        tvNick.setText(String.format("%s", nick));
        // The avatar is loaded only when both the user and the avatar URL are present.
        if (!(App.getInstance().getUserConfig().getUserInfo() == null)) {
            if (!(App.getInstance().getUserConfig().getUserInfo().getAvatar() == null)) {
                GlideUtil.loadAvatar(this, App.getInstance().getUserConfig().getUserInfo().getAvatar(), userIcon);

            }

        }

    }

    @Override
    public void initListener() {
        super.initListener();
        mDisposable = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                // For example, tick 1 puts 3 - 1 = 2 into the skip string.
                tvSkip.setText(String.format(getResources().getString(R.string.skip), countdown - value));
                // At tick 2 the plain icon gives way to the greeting panel.
                if (value == 2) {
                    icon.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }
                // At tick 3 goToMainActivity disposes the subscription, so no later tick arrives;
                // interval never completes by itself.
                if (value == countdown) {
                    goToMainActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                goToMainActivity();
            }

            @Override
            public void onComplete() {
                tvSkip.setText(String.format(getResources().getString(R.string.skip), "0"));
                goToMainActivity();
            }
        };
        // The first tick is emitted at once, and results are observed on the main thread because
        // onNext updates views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())                       //在 IO 线程计时
                .observeOn(AndroidSchedulers.mainThread())     //回到主线程去处理计时结果
                .subscribe(mDisposable);


        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity();
            }
        });
    }

    /**
     * Disposing right after starting the main screen stops any later tick from starting it a
     * second time, and finish removes the splash from the back stack.
     */
    private void goToMainActivity() {
        startActivity(MMainActivity.class);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from reaching views after the screen is gone; dispose can be called again
        // after goToMainActivity without harm.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(LADPageActivity.this);
    }
}
