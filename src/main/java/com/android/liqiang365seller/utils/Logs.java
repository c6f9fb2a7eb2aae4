/*
 * Thin wrappers over android.util.Log that log only while the shared static DEBUG flag is true. A
 * null message is passed on as the text "null".
 */
package com.android.liqiang365seller.utils;

import android.util.Log;

/**
 * 日志工具：统一输出到 android.util.Log，DEBUG 为 false 时不输出。
 */
public class Logs {
    /** 是否输出日志 */
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * JsonUtils and PhotoUtils report errors through this method, so they go silent when DEBUG is
     * false.
     */
    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
