/*
 * Sends JSON text by POST on a shared pool of daemon threads, so sendData returns at once and the
 * caller never sees the outcome. The status and response body, or the IO error, only go to the
 * log. Each task opens its own HttpURLConnection, writes the UTF-8 body with a fixed length, reads
 * the whole reply through readAll, and disconnects in finally.
 */
package com.android.liqiang365seller.utils.service;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 发送 JSON 数据（如直播心跳）的连接池：请求在后台线程执行，不阻塞调用方，结果只记日志。
 */
public class PoolingHttpClients {

    private static final String TAG = "PoolingHttpClients";
    private static final int TIMEOUT = 10 * 1000;

    /**
     * At most two sends run at a time; further tasks wait in the fixed pool's queue. Daemon
     * threads do not keep the process alive.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "pooling-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** 以 POST 发送 JSON 文本 data 到 url */
    public static void sendData(final String url, final String data) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    // null data is sent as an empty body of length 0.
                    byte[] body = (data == null ? "" : data).getBytes("UTF-8");
                    // Declaring the exact byte length streams the body without buffering it and
                    // sets Content-Length.
                    conn.setFixedLengthStreamingMode(body.length);
                    OutputStream out = conn.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                    int status = conn.getResponseCode();
                    // For status 400 and above, getInputStream throws, so the error stream is read
                    // instead; that stream can be null, which logs an empty result.
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    String result = in == null ? "" : readAll(in);
                    Log.d(TAG, url + " -> " + status + " " + result);
                } catch (IOException e) {
                    Log.e(TAG, url + " 发送失败: " + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Reads to end of stream in 4 KB chunks, decodes the bytes as UTF-8, and closes the stream
     * even when a read fails.
     */
    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
