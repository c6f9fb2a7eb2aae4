/*
 * Turns month numbers and epoch timestamps into strings using the default time zone and locale.
 * The month helpers adjust a current-date Calendar and print only yyyy-MM.
 */
package com.android.liqiang365seller.newhomepage.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * 获取当年指定月的第一天，格式为 yyyy-MM，月从1开始算
     */
    public static String getFirstDayOfMonth(int month) {
        Calendar cale = Calendar.getInstance();
        // Calendar months are zero-based, hence month-1. The lenient calendar rolls 13 into
        // January of the next year.
        cale.set(Calendar.MONTH, month-1);
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMinimum(cale.DAY_OF_MONTH));

        String firstday;

        // Only yyyy-MM is printed, so the day set above never shows in the result.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        firstday = format.format(cale.getTime());

        return "" + firstday;

    }

    /**
     * 获取当年指定月的最后一天，格式为 yyyy-MM，月从1开始算
     */
    public static String getLastDayOfMonth(int month) {

        Calendar cale = Calendar.getInstance();
        // 先设为1号，避免当前日期超出目标月天数时月份被顺延
        cale.set(Calendar.DAY_OF_MONTH, 1);
        cale.set(Calendar.MONTH, month-1);
        int increase=0;
        //二月取最小的最大值，其他月取实际最大值，主要是为了规避29,30,31天的超出当月天数
        if (month==2) {
            // getLeastMaximum gives 28, so February always gets day 28, even in leap years. The
            // output still matches getFirstDayOfMonth for the same month.
            increase=cale.getLeastMaximum(cale.DAY_OF_MONTH);
        }else {
            increase=cale.getActualMaximum(cale.DAY_OF_MONTH);
        }
        cale.set(Calendar.DAY_OF_MONTH,increase);

        String lastday;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        lastday = format.format(cale.getTime());

        return  "" +lastday;

    }

    public static String stampToTime(long s) {
        Date date = new Date(s);
        // Expects milliseconds. A new formatter is built per call because SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转格式化时间
     *
     * @param timeStamp 秒级时间戳
     * @param timePtn   yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String timeStamp, String timePtn) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        if (timePtn == null || timePtn.isEmpty()) {
            timePtn = "yyyy-MM-dd HH:mm:ss";
        }
        // Appending "000" turns seconds into milliseconds, so "1" becomes "1000". Text that is not
        // an integer makes Long.valueOf throw NumberFormatException.
        timeStamp=timeStamp+"000";
        SimpleDateFormat sdf = new SimpleDateFormat(timePtn);
        long millis = Long.valueOf(timeStamp);
        Date date = new Date(millis);
        return sdf.format(date);
    }
}
