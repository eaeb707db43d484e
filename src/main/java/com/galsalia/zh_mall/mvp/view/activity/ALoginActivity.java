/*
 * Runs the login screen: it checks the phone and password input and passes password, Alipay, QQ
 * and WeChat logins to the presenter, then acts on the presenter's callbacks. Alipay authorization
 * runs on a worker thread and comes back to the main thread through mHandler. QQ results come
 * through onActivityResult into the shared iUiListener. WeChat results come as local broadcasts to
 * LoginReceiver, which initData registers and onDestroy unregisters. After a successful login,
 * chat credentials are built from the user ID and registered and logged in through HXIMUtil, and
 * the screen moves on to phone binding or the main screen.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.AuthTask;
import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.galsalia.zh_mall.mvp.contract.ALoginContract;
import com.galsalia.zh_mall.mvp.presenter.ALoginPresenter;
import com.galsalia.zh_mall.mvp.view.activity.register.ANewRegisterActivity;
import com.galsalia.zh_mall.util.alipay.AuthResult;
import com.galsalia.zh_mall.util.hx.HXIMUtil;
import com.galsalia.zh_mall.util.qq.QQUtil;
import com.galsalia.zh_mall.util.wxpay.WxPayUtil;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.white.easysp.EasySP;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ALoginActivity extends BaseMvpActivity<ALoginPresenter> implements ALoginContract.View {

    /**
     * Filled in by ALoginActivity_ViewBinding when onCreate calls ButterKnife.bind, so they are
     * null before that and again after unbind.
     */
    ClearEditText cetPhone;
    ClearEditText cetPwd;
    ImageView ivLogo;

    /**
     * Action that LoginReceiver listens for. Senders must use LocalBroadcastManager with this
     * action and put an "action" string extra naming the event.
     */
    public static String INTENT_FILTER = "com.galsalia.zh_mall.mvp.view.activity.ALoginActivity";
    /**
     * Kept in a field so onActivityResult can pass the QQ result to the listener that onQQLogin
     * created. It stays null until the QQ button is tapped.
     */
    private IUiListener iUiListener;
    private SsoHandler ssoHandler;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code that the authV2 worker thread uses to post the Alipay result; mHandler acts on
     * no other code.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        toast(  "授权成功！");
                        // On success only the auth code from the result goes to the presenter to
                        // finish the login.
                        mPresenter.alipayLogin(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        toast("授权失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // fitsSystemWindows(true) pads the content so it is not drawn under the white status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)  //状态栏颜色
                .navigationBarColor(R.color.white) //导航栏颜色
                .statusBarDarkFont(true) //状态栏字体是深色
                .fitsSystemWindows(true)
                .init();
    }
    @Override
    public void initData() {
        super.initData();
        // The receiver must be registered before any reset-password or WeChat broadcast can
        // arrive; onDestroy undoes this.
        initReceiver();
    }

    /**
     * Validates both fields before any network call, and each failure ends with a toast and no
     * request.
     */
    public void goLogin() {
        // Both inputs are trimmed, so leading and trailing spaces never reach validation or the
        // server.
        String phone = cetPhone.getText().toString().trim();
        String pwd = cetPwd.getText().toString().trim();
        // The empty check short-circuits before isMobileNO, and a bad phone returns early, so the
        // password is not checked at all.
        if(TextUtils.isEmpty(phone) || !TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        if(TextUtil.isLengthRange(pwd, 6, 16)) {
            // The loading dialog shown here is dismissed later by loginSuccess, loginSuccess1 or
            // failure.
            showLoading();
            mPresenter.loginByPwd(phone, pwd);
        } else {
            toast(getResources().getString(R.string.please_input_6_16_pwd));
        }
    }

    public void gotoRegisterView() {
        startActivity(ANewRegisterActivity.class);
    }

    public void gotoForgotPwdView() {
        startActivity(AForgotPwdActivity.class);
    }

    /**
     * Starts the Alipay flow by asking the presenter for auth info; zfbSuc passes that info to
     * authV2, and zfbFailed shows the error.
     */
    public void onAlipayLogin() {
        mPresenter.alipayAuthor();
    }

    public void onQQLogin() {
        // If QQUtil returns no Tencent instance, the tap does nothing.
        Tencent tencent = QQUtil.getTencent(this);
        if (tencent != null) {
            // A new listener is built on every tap and replaces the field, so onActivityResult
            // always reports to the latest one.
            iUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        int ret = jsonObject.getInt("ret");
                        // Only ret 0 takes the login path; other values are only logged. A missing
                        // key throws JSONException, which is printed and dropped without a toast.
                        if (ret == 0) {
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            String expires = jsonObject.getString("expires_in");
                            // The open ID and token are stored on the Tencent object and also sent
                            // to qqLogin.
                            tencent.setOpenId(openId);
                            tencent.setAccessToken(accessToken, expires);
                            showLoading();
                            mPresenter.qqLogin(openId, accessToken);
                            toast("授权成功！");
                        } else {
                            Logger.get().e("授权失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    toast("授权失败！");
                }

                @Override
                public void onCancel() {
                    toast("用户取消授权");
                }
            };
            // Requests the get_user_info scope; the outcome comes back through onActivityResult to
            // iUiListener.
            tencent.login(this, "get_user_info", iUiListener);
        }
    }

    public void onWechatLogin() {
        // Only opens WeChat; the result comes back as a "weixin_login" broadcast that
        // LoginReceiver handles.
        WxPayUtil.loginToWX(this);
    }



    /**
     * Dismisses loading first. A null user does nothing more. Otherwise the chat registration
     * starts without being awaited, and navigation follows at once based on the bind state.
     */
    @Override
    public void loginSuccess(UserLoginResponse userBean) {
        dismissLoading();
        if(null != userBean) {
            // Example: user ID 42 gives username_42 and password_42, so the same ID always
            // produces the same pair.
            final String username = "username_" + userBean.getId();
            final String password = "password_" + userBean.getId();
            Logger.get().d("================" + username);
            // Register and login run asynchronously. Their callbacks only store the pair in EasySP
            // when login succeeds and ignore other outcomes, while the navigation below goes ahead
            // regardless.
            HXIMUtil.register(username, password, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    HXIMUtil.login(username, password, new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                            EasySP.init(ALoginActivity.this).putString("hx_username", username);
                            EasySP.init(ALoginActivity.this).putString("hx_password", password);
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    // Only error code 203 leads to a login with the same pair; any other register
                    // error leaves the chat account logged out.
                    if(code == 203) {
                        HXIMUtil.login(username, password, new com.hyphenate.helpdesk.callback.Callback() {
                            @Override
                            public void onSuccess() {
                                EasySP.init(ALoginActivity.this).putString("hx_username", username);
                                EasySP.init(ALoginActivity.this).putString("hx_password", password);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            // Any value other than 1 opens ABindAccountActivity, saves no user data and keeps this
            // screen open. Only the value 1 saves the nickname and user info, opens the main
            // screen and closes this one.
            if(userBean.getBindPhone() != 1) {//未绑定
                Bundle bundle = new Bundle();
                // The bind screen gets the authentication token in the bundle, since this branch
                // does not save the user info to the app config.
                bundle.putString("token", userBean.getAuthentication());
                startActivity(ABindAccountActivity.class, bundle);
            } else {
                EasySP.init(this).putString("nickname", userBean.getNickname());
                // Stored in the app-wide user config before MMainActivity starts.
                App.getInstance().getUserConfig().setUserInfo(userBean);
                startActivity(MMainActivity.class);
                finish();
            }
        }
    }

    /**
     * Receives the auth info string from the presenter and runs the Alipay authorization on a
     * worker thread through authV2.
     */
    @Override
    public void zfbSuc(String authInfo) {
        authV2(authInfo);
    }

    @Override
    public void zfbFailed(String msg) {
        toast(msg);
    }

    /**
     * Same chat registration as loginSuccess, but it always opens MMainActivity and closes this
     * screen. When the phone is unbound it also opens ABindAccountActivity without a token. It
     * saves neither the nickname nor the user info.
     */
    @Override
    public void loginSuccess1(UserLoginResponse userBean) {
        dismissLoading();
        if(userBean != null) {
            final String username = "username_" + userBean.getId();
            final String password = "password_" + userBean.getId();
            Logger.get().d("================" + username);
            HXIMUtil.register(username, password, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    HXIMUtil.login(username, password, new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                            EasySP.init(ALoginActivity.this).putString("hx_username", username);
                            EasySP.init(ALoginActivity.this).putString("hx_password", password);
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    if(code == 203) {
                        HXIMUtil.login(username, password, new com.hyphenate.helpdesk.callback.Callback() {
                            @Override
                            public void onSuccess() {
                                EasySP.init(ALoginActivity.this).putString("hx_username", username);
                                EasySP.init(ALoginActivity.this).putString("hx_password", password);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            // MMainActivity starts first, so when binding is needed the bind screen opens above it
            // and going back from it lands on the main screen.
            startActivity(MMainActivity.class);
            if(userBean.getBindPhone() != 1) {//未绑定
                startActivity(ABindAccountActivity.class);
            }
            finish();
        }
    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void getArticleTitleSuccess(String title, int pageNum) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alogin;
    }

    @Override
    public ALoginPresenter createPresenter() {
        return new ALoginPresenter();
    }

    /**
     * Shared error path for presenter calls: it hides any loading dialog from goLogin or onQQLogin
     * and shows the message, leaving the screen open for another try.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }
    private LocalBroadcastManager localBroadcastManager;
    private LoginReceiver loginReceiver;

    /**
     * Acts on the "action" extra. After a password reset it fills the phone field from EasySP. For
     * a WeChat result it sends the code to weixinLogin when isSuccess is true and otherwise shows
     * a failure toast. Any other action is ignored.
     */
    private class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getStringExtra("action")) {
                case "reset_password_success":
                    // The empty-string default means the phone field is cleared when no reset
                    // phone was saved.
                    String phone = (String) EasySP.init(context).get("RESET_PASSWORD_PHONE", "");
                    cetPhone.setText(phone);
                    break;
                case "weixin_login":
                    if(intent.getBooleanExtra("isSuccess", false)) {
                        mPresenter.weixinLogin(intent.getStringExtra("code"));
                    } else {
                        toast("授权失败！");
                    }
                    break;
            }
        }
    }

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent through it inside this app
     * with the INTENT_FILTER action reach the receiver.
     */
    private void initReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter(INTENT_FILTER);
        loginReceiver = new LoginReceiver();
        localBroadcastManager.registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated ALoginActivity_ViewBinding fills the input fields and attaches the click
        // handlers. It looks up views in the window's decor view, so the layout must already be
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData registered the receiver.
        if(loginReceiver != null) {
            localBroadcastManager.unregisterReceiver(loginReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the QQ SDK first so that the listener from onQQLogin gets the login
        // outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        super.onActivityResult(requestCode, resultCode, data);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    // 异步获取 权限
    public void authV2(final String info) {
        // AuthTask.authV2 returns its result synchronously, so it runs on a new thread, and the
        // result map is posted to mHandler to be read on the main thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ALoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Queues the map for handleMessage on the main thread; the worker thread ends
                // after this.
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

}
