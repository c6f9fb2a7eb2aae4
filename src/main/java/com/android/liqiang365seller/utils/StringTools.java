/*
 * Small null-tolerant string helpers: blank tests, null-to-empty, TextView text that hides null,
 * and formatting of numeric timestamps.
 */
package com.android.liqiang365seller.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串工具
 */
public class StringTools {

    /** null、空串或只有空白时为 true */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** null 返回 ""，否则原样返回 */
    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }

    /** 给 TextView 设置文字，null 或 "null" 显示为空 */
    public static void filtNull(TextView textView, String str) {
        if (textView == null) {
            return;
        }
        if (str == null || "null".equals(str)) {
            textView.setText("");
        } else {
            textView.setText(str);
        }
    }

    /**
     * 把秒级时间戳（如 "1600000000"）转成 "yyyy-MM-dd HH:mm:ss"；13 位按毫秒处理；
     * 不是数字的原样返回。
     */
    public static String timedate(String time) {
        if (isBlank(time)) {
            return "";
        }
        // The trimmed copy is parsed and measured, but when parsing fails the original, untrimmed
        // string is returned.
        String t = time.trim();
        long value;
        try {
            value = Long.parseLong(t);
        } catch (NumberFormatException e) {
            return time;
        }
        // Up to 10 digits counts as seconds: 1600000000 becomes 1600000000000 ms. Longer values,
        // 13 digits as in 1600000000000 but also 11 or 12, are used as milliseconds unchanged.
        if (t.length() <= 10) {
            value = value * 1000L;
        }
        // Formats in the device's default time zone and locale; a new formatter on each call
        // avoids sharing a SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(value));
    }
}
