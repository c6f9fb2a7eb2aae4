/*
 * Formats times as yyyy-MM-dd HH:mm:ss in the device's default time zone; strTostr decides whether
 * a server value is seconds or milliseconds, then formats it through long2Str.
 */
package com.android.liqiang365seller.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化（收银台订单时间）
 */
public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    public static String getNowTime() {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /** 毫秒时间戳转 yyyy-MM-dd HH:mm:ss */
    public static String long2Str(Long millis) {
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(PATTERN).format(new Date(millis));
    }

    /**
     * 服务器时间转 yyyy-MM-dd HH:mm:ss：10 位数字按秒、13 位按毫秒；
     * 不是数字（已是日期文字）原样返回，null 返回 ""。
     */
    public static String strTostr(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        // Only all-digit text counts as a timestamp; the original untrimmed text is returned
        // otherwise.
        if (!t.matches("\\d+")) {
            return time;
        }
        long value = Long.parseLong(t);
        // Any digit string up to 10 long counts as seconds, so 1700000000 becomes 1700000000000
        // ms; longer strings are taken as milliseconds, and more than 19 digits makes parseLong
        // throw.
        if (t.length() <= 10) {
            value = value * 1000L;
        }
        return long2Str(value);
    }
}
