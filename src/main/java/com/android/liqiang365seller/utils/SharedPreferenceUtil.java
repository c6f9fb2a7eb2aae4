/*
 * Reads and writes one private preferences file, share_data, either through a Context the caller
 * passes or through the application Context; both paths end in getSp, so a value written one way
 * is read back the other way.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.liqiang365seller.application.MyApplication;

/**
 * SharedPreferences 读写。
 * get/put 使用调用方传入的 Context；getInfoFromShared/setInfoToShared 使用 MyApplication.getContext()。
 * 两种形式读写同一个文件。
 */
public class SharedPreferenceUtil {
    /** 保存的文件名 */
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE limits the file to this app; the platform caches the SharedPreferences
        // object per name, so repeated calls share one instance.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return getSp(context).getBoolean(key, defaultValue);
    }

    public static void put(Context context, String key, boolean value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // get that follows sees the new value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static String getInfoFromShared(String key, String defaultValue) {
        return getSp(MyApplication.getContext()).getString(key, defaultValue);
    }

    public static boolean getInfoFromShared(String key, boolean defaultValue) {
        return getSp(MyApplication.getContext()).getBoolean(key, defaultValue);
    }

    public static void setInfoToShared(String key, String value) {
        getSp(MyApplication.getContext()).edit().putString(key, value).apply();
    }

    public static void setInfoToShared(String key, boolean value) {
        getSp(MyApplication.getContext()).edit().putBoolean(key, value).apply();
    }
}
