package com.android.liqiang365seller.utils.live;

import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 推流事件日志：把事件号和 Bundle 里的内容拼成一行文字。
 */
public class LiveLog {
    /**
     * 生成一条事件日志。
     *
     * @param status 推流状态数据，可为 null
     * @param bundle 事件数据（EVT_MSG 等）
     * @param event  事件号
     */
    public String setLogText(Bundle status, Bundle bundle, int event) {
        StringBuilder line = new StringBuilder();
        line.append('[').append(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date())).append("] ");
        line.append("event:").append(event);
        appendBundle(line, bundle);
        appendBundle(line, status);
        return line.toString();
    }

    private static void appendBundle(StringBuilder sb, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            sb.append(' ').append(key).append(':').append(bundle.get(key));
        }
    }
}
