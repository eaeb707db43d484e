// Stand-in for the EasySP library (not served): typed key/value access to one SharedPreferences
// file of the app.
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;

public class EasySP {
    private static final String FILE_NAME = "easy_sp";
    private final SharedPreferences sp;

    private EasySP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public EasySP putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public EasySP put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
        return this;
    }

    public Object get(String key, Object defValue) {
        if (defValue instanceof Integer) return sp.getInt(key, (Integer) defValue);
        if (defValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Float) return sp.getFloat(key, (Float) defValue);
        if (defValue instanceof Long) return sp.getLong(key, (Long) defValue);
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
