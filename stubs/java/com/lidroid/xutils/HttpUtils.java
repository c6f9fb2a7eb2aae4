/*
 * Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils), which no registry here serves. Own code, written from how
 * the app calls it. It does real HTTP with the served Apache httpclient 4.0.1: each request runs on a background
 * thread and its callbacks are delivered on the Android main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends requests through one DefaultHttpClient per instance, so cookies the server sets are kept and sent back
 * (getHttpClient returns that client). No response cache is kept: every call reaches the server.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 15 * 1000;
    private static final int CHUNK = 8 * 1024;

    /** Requests run on three background threads, shared by all instances. */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils #" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final DefaultHttpClient httpClient;

    public HttpUtils() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
        ConnManagerParams.setTimeout(params, TIMEOUT_MS);
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
        ConnManagerParams.setMaxTotalConnections(params, 10);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpProtocolParams.setUseExpectContinue(params, false);

        SchemeRegistry schemes = new SchemeRegistry();
        schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
    }

    /** The client every request of this instance goes through (a DefaultHttpClient, with its cookie store). */
    public HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Kept for the callers' sake only: this stand-in caches no responses, so the expiry has no effect and every
     * GET reaches the server.
     */
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    /**
     * Sends the request in the background. onStart, onLoading (while the body is written), then onSuccess
     * (status below 300, body as UTF-8 text unless the reply names its charset) or onFailure follow on the main
     * thread. Query-string parameters are appended to url; body parameters form the request body (a GET that has
     * body parameters carries them as a body too).
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                execute(main, method, url, params, callBack);
            }
        });
    }

    private void execute(final Handler main, HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<String> callBack) {
        try {
            HttpRequestBase request = createRequest(main, method, url, params, callBack);
            HttpResponse response = httpClient.execute(request);
            StatusLine status = response.getStatusLine();
            HttpEntity entity = response.getEntity();
            final String body = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
            if (status.getStatusCode() < 300) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(new ResponseInfo<String>(body));
                    }
                });
            } else {
                fail(main, callBack, new HttpException(status.getStatusCode(), status.getReasonPhrase()),
                        status.getReasonPhrase());
            }
        } catch (Exception e) {
            // IOException from the network, IllegalArgumentException/IllegalStateException from a malformed url.
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            fail(main, callBack, new HttpException(msg, e), msg);
        }
    }

    private static void fail(Handler main, final RequestCallBack<String> callBack, final HttpException error,
                             final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }

    private static HttpRequestBase createRequest(Handler main, final HttpRequest.HttpMethod method, String url,
                                                 RequestParams params, RequestCallBack<String> callBack)
            throws IOException {
        String fullUrl = params == null ? url : params.buildUrl(url);
        HttpEntity body = params == null ? null : params.getEntity();
        if (method == HttpRequest.HttpMethod.GET && body == null) {
            return new HttpGet(fullUrl);
        }
        HttpEntityEnclosingRequestBase request;
        if (method == HttpRequest.HttpMethod.POST) {
            request = new HttpPost(fullUrl);
        } else {
            request = new HttpEntityEnclosingRequestBase() {
                @Override
                public String getMethod() {
                    return method.name();
                }
            };
            request.setURI(java.net.URI.create(fullUrl));
        }
        if (body != null) {
            request.setEntity(new ProgressEntity(body, main, callBack));
        }
        return request;
    }

    /** Writes the wrapped body in chunks and reports each chunk through onLoading on the main thread. */
    private static class ProgressEntity extends AbstractHttpEntity {
        private final HttpEntity wrapped;
        private final Handler main;
        private final RequestCallBack<String> callBack;

        ProgressEntity(HttpEntity wrapped, Handler main, RequestCallBack<String> callBack) {
            this.wrapped = wrapped;
            this.main = main;
            this.callBack = callBack;
            setContentType(wrapped.getContentType());
        }

        @Override
        public boolean isRepeatable() {
            return wrapped.isRepeatable();
        }

        @Override
        public long getContentLength() {
            return wrapped.getContentLength();
        }

        @Override
        public InputStream getContent() throws IOException {
            return wrapped.getContent();
        }

        @Override
        public boolean isStreaming() {
            return false;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            final long total = getContentLength();
            InputStream in = wrapped.getContent();
            try {
                byte[] buf = new byte[CHUNK];
                long written = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    written += n;
                    final long current = written;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total, current, true);
                        }
                    });
                }
                out.flush();
            } finally {
                in.close();
            }
        }
    }
}
