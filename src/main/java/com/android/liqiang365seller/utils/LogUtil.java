/*
 * Logs long debug text at error level in 3000-character pieces, and only while Logs.DEBUG is true.
 */
package com.android.liqiang365seller.utils;

import android.util.Log;

/**
 * 调试日志（接口返回的 JSON 等），长文本分段输出，避免 logcat 截断。
 */
public class LogUtil {
    private static final String TAG = "LogShitou";
    /** logcat 单条上限约 4k，按此长度分段 */
    private static final int MAX_LEN = 3000;

    public static void LogShitou(String msg) {
        LogShitou(TAG, msg);
    }

    public static void LogShitou(String tag, String msg) {
        if (!Logs.DEBUG) {
            return;
        }
        String text = String.valueOf(msg);
        // For example, 7000 characters are logged as pieces of 3000, 3000 and 1000. A null message
        // is logged as "null".
        for (int start = 0; start < text.length(); start += MAX_LEN) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + MAX_LEN)));
        }
        // An empty message skips the loop, so one empty line is logged in its place.
        if (text.length() == 0) {
            Log.e(tag, text);
        }
    }
}
