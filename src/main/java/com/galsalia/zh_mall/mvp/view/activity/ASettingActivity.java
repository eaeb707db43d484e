/*
 * Settings screen: shows the current cache size, opens web articles, help, feedback and customer
 * chat, and puts cache clearing and logout behind confirmation dialogs. ButterKnife binds the rows
 * and routes every click to onViewClicked, which switches on the view id. getCacheSize computes
 * the cache size on an IO thread and writes it to the clear-cache row on the main thread. It runs
 * once from initData and again after a clear completes. Logout asks for confirmation, overwrites
 * the stored token, has AppManager finish activities, reloads the user config and opens the login
 * screen.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.CacheManager;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.mvp.contract.ASettingContract;
import com.galsalia.zh_mall.mvp.presenter.ASettingPresenter;
import com.galsalia.zh_mall.util.hx.HXIMUtil;
import com.galsalia.zh_mall.widget.UserInfoView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ASettingActivity extends BaseMvpActivity<ASettingPresenter> implements ASettingContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.uiv_clear_cache)
    UserInfoView uivClearCacheView;
    @BindView(R.id.uiv_about)
    UserInfoView uivAboutView;
    @BindView(R.id.uiv_help_center)
    UserInfoView uivHelpView;
    @BindView(R.id.uiv_help_call_customer)
    UserInfoView uivCallCustomerView;
    @BindView(R.id.uiv_feedback)
    UserInfoView uivFeedbackView;
    @BindView(R.id.uiv_user_agreement)
    UserInfoView uivUserAgreementView;
    @BindView(R.id.uiv_reward_rules)
    UserInfoView uivRewardRulesView;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Kept so code inside anonymous listeners and observers can reach the activity, where a bare
     * this would mean the inner object.
     */
    private ASettingActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_asetting;
    }

    @Override
    public ASettingPresenter createPresenter() {
        return new ASettingPresenter();
    }

    /**
     * Presenter error callback; it dismisses the loading indicator in case a request had shown it,
     * then toasts the message.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        // Starts the background size calculation during data init; the row shows the size only
        // once that calculation delivers.
        getCacheSize();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.uiv_clear_cache, R.id.uiv_about, R.id.uiv_help_center
            , R.id.uiv_help_call_customer, R.id.uiv_feedback, R.id.uiv_user_agreement
            , R.id.uiv_reward_rules, R.id.btn_logout})
    public void onViewClicked(View view) {
        // Each case is one of the ids listed in @OnClick; any other id matches no case and nothing
        // happens.
        switch (view.getId()) {
            case R.id.uiv_clear_cache:
                //清除缓存
                showCacheDialog();
                break;
            case R.id.uiv_about:
                //关于我们
                AWebViewActivity.toThisActivity(this, "关于我们", Constants.URL.SYSTEM_ARTICLE_ABOUTUS);
                break;
            case R.id.uiv_help_center:
                //帮助中心
                startActivity(SHelpCenterActivity.class);
                break;
            case R.id.uiv_help_call_customer:
                //联系客服
                HXIMUtil.openView(this);
                break;
            case R.id.uiv_feedback:
                //意见反馈
                startActivity(SFeedbackActivity.class);
                break;
            case R.id.uiv_user_agreement:
                //用户协议
                AWebViewActivity.toThisActivity(this, "用户协议", Constants.URL.SYSTEM_ARTICLE_USERPROTOCOL);
                break;
            case R.id.uiv_reward_rules:
                //奖励规则
                AWebViewActivity.toThisActivity(this, "奖励规则", Constants.URL.SYSTEM_ARTICLE_PROFITRULE);
                break;
            case R.id.btn_logout:
                //退出登录
                final PromptDialog logoutDialog = new PromptDialog(self);
                logoutDialog.setTitle("是否确定退出该账号?");
                logoutDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View view) {
                        logoutDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View view) {
                        // The token is overwritten before readUserConfig runs, so the reload sees
                        // the new value; self.finish() at the end closes this screen whatever
                        // finishAll did.
                        logoutDialog.dismiss();
                        toast("退出登录成功");
                        UserSP.get().setToken("");
                        AppManager.get().finishAll();
                        App.getInstance().getUserConfig().readUserConfig();
                        startActivity(ALoginActivity.class);
                        self.finish();
                    }
                });
                logoutDialog.show();
                break;
        }
    }

    /**
     * Asks for confirmation first; only the right button clears anything, and the left one just
     * closes the dialog.
     */
    public void showCacheDialog() {
        final PromptDialog cacheDialog = new PromptDialog(self);
        cacheDialog.setTitle("确认清除缓存吗?");
        cacheDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                cacheDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                // Clearing runs on Schedulers.io() and completes without emitting items, so onNext
                // is never reached; onComplete then runs on the main thread and recomputes the
                // size, so the row reflects the cleared cache.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        CacheManager.clearAllCache(self);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {

                            }

                            // If clearing throws, the error arrives here and nothing else happens,
                            // so the displayed size is not refreshed.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                getCacheSize();
                            }
                        });
                // Dismissed right after subscribing, without waiting for the background clear to
                // finish.
                cacheDialog.dismiss();
            }
        });
        cacheDialog.show();
    }

    /**
     * Emits one string from CacheManager.getTotalCacheSize on an IO thread, then completes;
     * observing on the main thread is what lets onNext call setValue on the view.
     */
    private void getCacheSize() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(CacheManager.getTotalCacheSize(self));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String cacheSize) {
                        uivClearCacheView.setValue(cacheSize);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
