package com.galsalia.go.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login token, kept in SharedPreferences. init is called once with the application context.
 */
public class UserSP {

    private static final UserSP INSTANCE = new UserSP();
    private SharedPreferences mSp;

    public static void init(Context context) {
        INSTANCE.mSp = context.getApplicationContext().getSharedPreferences("user_sp", Context.MODE_PRIVATE);
    }

    public static UserSP get() {
        return INSTANCE;
    }

    public String getToken() {
        return mSp.getString("token", "");
    }

    public void setToken(String token) {
        mSp.edit().putString("token", token).apply();
    }
}
