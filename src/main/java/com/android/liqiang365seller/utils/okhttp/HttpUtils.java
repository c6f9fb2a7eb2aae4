/*
 * Sends form-encoded POST requests and downloads files over HttpURLConnection on daemon background
 * threads, and hands every outcome back on the main thread. Each POST goes through execute, which
 * snapshots the parameters and the shared generation counter. It then runs post either on the
 * cached pool, so requests go in parallel, or on the single-thread queue, so they go one at a
 * time, and passes the result or failure to deliver. deliver drops a callback if CancelAsynQue has
 * bumped the generation since submission, or if the given Activity is destroyed. Downloads skip
 * both checks and always report progress and the result.
 */
package com.android.liqiang365seller.utils.okhttp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.okhttp.callback.filecallback.MyFileRequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 表单 POST 请求与文件下载（单例）。请求在后台线程执行，回调在主线程。
 * <ul>
 * <li>Post：立即并行发送；</li>
 * <li>PostSync：进入队列，按顺序一个接一个发送（如轮询支付状态）；</li>
 * <li>CancelAsynQue：之前发出、还没回来的请求都不再回调，队列里还没发送的不再发送。</li>
 * </ul>
 * 带 Activity 的请求在该界面销毁后不再回调。参数 isLog 为 true 时在日志里打印请求参数和返回报文。
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";
    /**
     * Timeouts are in milliseconds (15 s to connect, 30 s per read) and are shared by post and
     * downLoadFile.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    /**
     * Reported as the error code for any IO failure that is not a non-200 HTTP status.
     */
    private static final String CODE_NET_ERROR = "-1";

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a
     * half-constructed instance.
     */
    private static volatile HttpUtils instance;

    /**
     * Creates a thread for each concurrent task and reuses idle ones, so Post calls and downloads
     * do not wait for each other.
     */
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool(new DaemonThreadFactory("http-async"));
    /**
     * One thread runs tasks in submission order, so a slow PostSync request holds back every
     * request queued after it.
     */
    private final ExecutorService queueExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory("http-queue"));
    /** 每次 CancelAsynQue 加一；请求记下发出时的值，不一致就不再回调 */
    private final AtomicInteger generation = new AtomicInteger();

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 公共参数：ticket、store_id、request_user_type=2、request_from=app。调用方再放入接口自己的参数。
     */
    public static HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Read at call time. A null ticket or store_id is sent as an empty value, because
        // encodeForm maps null values to "".
        params.put("ticket", Constant.ticket);
        params.put("store_id", Constant.store_id);
        params.put("request_user_type", "2");
        params.put("request_from", "app");
        return params;
    }

    /**
     * The Post overloads all share the parallel pool and differ only in whether an Activity guards
     * delivery and whether logging is on.
     */
    public <T> void Post(Activity activity, String url, Map<String, String> params, boolean isLog, XuRequestCallback<T> callback) {
        execute(asyncExecutor, activity, url, params, isLog, callback);
    }

    public <T> void Post(Activity activity, String url, Map<String, String> params, XuRequestCallback<T> callback) {
        execute(asyncExecutor, activity, url, params, false, callback);
    }

    public <T> void Post(String url, Map<String, String> params, boolean isLog, XuRequestCallback<T> callback) {
        execute(asyncExecutor, null, url, params, isLog, callback);
    }

    /** 排队发送：前一个请求结束后才发送下一个 */
    public <T> void PostSync(String url, Map<String, String> params, boolean isLog, XuRequestCallback<T> callback) {
        // With no Activity here, the callback can only be dropped by CancelAsynQue.
        execute(queueExecutor, null, url, params, isLog, callback);
    }

    /** 取消之前发出的请求：它们不再回调，队列里还没发送的不再发送 */
    public void CancelAsynQue() {
        // No thread is interrupted and no connection is closed: requests already sending run to
        // the end and only their callbacks are discarded.
        generation.incrementAndGet();
    }

    private <T> void execute(ExecutorService executor, final Activity activity, final String url,
                             final Map<String, String> params, final boolean isLog, final XuRequestCallback<T> callback) {
        // Read on the caller's thread at submission. For example, a request submitted at
        // generation 3 followed by a cancel to 4 is never sent, because run sees 4 != 3.
        final int requestGeneration = generation.get();
        // 先复制参数，调用方之后改动 map 不影响本次请求
        final Map<String, String> form = params == null ? new HashMap<String, String>() : new HashMap<String, String>(params);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This first check keeps queued requests that have not started from ever going
                // out.
                if (requestGeneration != generation.get()) {
                    return;
                }
                if (isLog) {
                    Log.d(TAG, "POST " + url + " " + form);
                }
                String body;
                try {
                    // The subclass must be caught before the IOException clause. A 500 reply
                    // becomes onFailure("500", "服务器错误(500)").
                    body = post(url, form);
                } catch (final HttpStatusException e) {
                    Log.e(TAG, "POST " + url + " 服务器错误 " + e.status);
                    deliver(activity, requestGeneration, new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(String.valueOf(e.status), "服务器错误(" + e.status + ")");
                        }
                    });
                    return;
                } catch (IOException e) {
                    Log.e(TAG, "POST " + url + " 失败: " + e);
                    deliver(activity, requestGeneration, new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(CODE_NET_ERROR, "网络连接失败，请检查网络");
                        }
                    });
                    return;
                }
                if (isLog) {
                    Log.d(TAG, "返回 " + url + " " + body);
                }
                final String result = body;
                deliver(activity, requestGeneration, new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result);
                    }
                });
            }
        });
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** 在主线程回调；请求已取消或界面已销毁时丢弃 */
    private void deliver(final Activity activity, final int requestGeneration, final Runnable action) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread, because a cancel may come while the request is
                // in flight or while this message waits in the queue.
                if (requestGeneration != generation.get()) {
                    return;
                }
                // A null activity means there is no lifecycle guard; the callback then runs
                // whenever the generation still matches.
                if (activity != null && activity.isDestroyed()) {
                    return;
                }
                action.run();
            }
        });
    }

    /**
     * Returns the body only for status 200. Any other status throws HttpStatusException without
     * reading the error body, and the finally block always disconnects.
     */
    private static String post(String url, Map<String, String> params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Encoding once to bytes gives the exact length for fixed-length streaming, so a
            // Content-Length header is sent and the body is not buffered; "a=1&b=2" is 7 bytes.
            byte[] form = encodeForm(params).getBytes("UTF-8");
            conn.setFixedLengthStreamingMode(form.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(form);
            } finally {
                out.close();
            }
            // Blocks until the response headers arrive; even other 2xx codes such as 204 are
            // treated as failures.
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status);
            }
            InputStream in = conn.getInputStream();
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Pairs come out in HashMap iteration order, not insertion order. URLEncoder turns spaces into
     * '+' and reserved characters into %XX, so {"a b": "x&y"} gives "a+b=x%26y".
     */
    private static String encodeForm(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null key are dropped entirely.
            if (entry.getKey() == null) {
                continue;
            }
            // The '&' goes only between pairs, so the result has no leading or trailing separator
            // and an empty map gives "".
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding only after all bytes are gathered keeps multi-byte UTF-8 characters that
        // straddle two 8192-byte reads intact.
        return new String(out.toByteArray(), "UTF-8");
    }

    /**
     * 下载文件到 dirPath/fileName（目录不存在时创建），进度和结果在主线程回调。
     */
    public void downLoadFile(final String url, final String dirPath, final String fileName, final MyFileRequestCallback<File> callback) {
        asyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Built before the try so the catch block can delete a partly written file.
                final File file = new File(dirPath, fileName);
                HttpURLConnection conn = null;
                try {
                    File dir = new File(dirPath);
                    // mkdirs returns false for an existing directory, so existence is checked
                    // first to avoid treating that case as an error.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("无法创建目录 " + dirPath);
                    }
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(CONNECT_TIMEOUT);
                    conn.setReadTimeout(READ_TIMEOUT);
                    // No request method is set, so this is HttpURLConnection's default GET.
                    int status = conn.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new HttpStatusException(status);
                    }
                    // getContentLength returns -1 when the server sends no length, which turns off
                    // progress reporting below.
                    final long total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int lastPercent = -1;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            // 总大小已知时，每变化 1% 回调一次进度
                            if (total > 0) {
                                // The multiplication is done in long so large files do not
                                // overflow. With total 2,000,000 and current 8,192, percent is 0;
                                // it is still posted once, because lastPercent starts at -1.
                                int percent = (int) (current * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    // Copies the running count, which keeps changing while the
                                    // posted Runnable waits.
                                    final long done = current;
                                    mainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onPogress(total, done);
                                        }
                                    });
                                }
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Posted only after both streams are closed, so the file is complete when
                    // OnSuccess runs.
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.OnSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    Log.e(TAG, "下载失败 " + url + ": " + e);
                    // Runs on any failure, including a bad status or a failed mkdirs, so a file
                    // already at that path is removed as well.
                    file.delete();
                    // A non-200 status becomes its number as a string; every other failure becomes
                    // -1, and both share the same message.
                    final String code = e instanceof HttpStatusException
                            ? String.valueOf(((HttpStatusException) e).status) : CODE_NET_ERROR;
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.OnFail(code, "下载失败，请检查网络");
                        }
                    });
                } finally {
                    // conn is still null when directory creation failed before connecting.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /** 服务器返回了非 200 的状态 */
    private static class HttpStatusException extends IOException {
        /**
         * Kept so the failure callbacks can report the HTTP status as their error code.
         */
        final int status;

        HttpStatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    /** 后台线程设为守护线程，不阻止进程退出 */
    private static class DaemonThreadFactory implements ThreadFactory {
        private final String name;
        /**
         * Numbers threads per factory, giving names such as http-async-1, http-async-2.
         */
        private final AtomicInteger count = new AtomicInteger();

        DaemonThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive on their own.
            thread.setDaemon(true);
            return thread;
        }
    }
}
