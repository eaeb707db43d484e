package com.galsalia.zh_mall.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galsalia.go.common.utils.UserSP;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.galsalia.zh_mall.entity.user.UserInfoResult;
import com.google.gson.Gson;

/**
 * The logged-in user (kept as JSON) and the pay-password flag, persisted in SharedPreferences.
 * The login token itself lives in UserSP.
 */
public class UserConfig {

    private static final String KEY_USER = "user_info";
    private static final String KEY_PAY_PASSWORD = "pay_password";
    private final SharedPreferences mSp;
    private final Gson mGson = new Gson();
    private UserLoginResponse mUserInfo;
    private boolean mPayHavePassword;

    public UserConfig(Context context) {
        mSp = context.getSharedPreferences("user_config", Context.MODE_PRIVATE);
        readUserConfig();
    }

    /**
     * Loads the stored config. Without a token (logged out) the stored user is dropped.
     */
    public void readUserConfig() {
        if (TextUtils.isEmpty(UserSP.get().getToken())) {
            mSp.edit().clear().apply();
        }
        mUserInfo = mGson.fromJson(mSp.getString(KEY_USER, null), UserLoginResponse.class);
        mPayHavePassword = mSp.getBoolean(KEY_PAY_PASSWORD, false);
    }

    public UserLoginResponse getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserLoginResponse userInfo) {
        mUserInfo = userInfo;
        UserSP.get().setToken(userInfo.getAuthentication());
        mSp.edit().putString(KEY_USER, mGson.toJson(userInfo)).apply();
    }

    /**
     * Takes the nickname, avatar and pay-password flag of the latest user centre info.
     */
    public void setUserInfoResult(UserInfoResult result) {
        if (mUserInfo != null && result.getUser() != null) {
            mUserInfo.setNickname(result.getUser().getNickname());
            mUserInfo.setAvatar(result.getUser().getAvatar());
            mSp.edit().putString(KEY_USER, mGson.toJson(mUserInfo)).apply();
        }
        setIsHavePayPassword(result.isPayPassword());
    }

    public boolean isPayHavePassword() {
        return mPayHavePassword;
    }

    public void setIsHavePayPassword(boolean payHavePassword) {
        mPayHavePassword = payHavePassword;
        mSp.edit().putBoolean(KEY_PAY_PASSWORD, payHavePassword).apply();
    }
}
