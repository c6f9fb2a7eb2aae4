/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 * The places come from the shop server stand-in: a small GET to RequestUrlConsts.ServiceBaseUrl (read at call time)
 * + "app.php?c=map&a=suggestion&keyword=..&city=..", whose err_msg lists {key, city, district, lat, lng}; the answer
 * (RESULT_NOT_FOUND when nothing matched or the call failed) is delivered on the main thread like the SDK.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false when this search was destroyed or the option has no keyword. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        final String url = RequestUrlConsts.ServiceBaseUrl + "app.php?c=map&a=suggestion&keyword="
                + encode(option.keyword) + "&city=" + encode(option.city == null ? "" : option.city);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SuggestionResult result = fetch(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && listener != null) {
                            listener.onGetSuggestionResult(result);
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    private static SuggestionResult fetch(String url) {
        SuggestionResult result = new SuggestionResult();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JSONArray places = new JSONObject(body.toString("UTF-8")).getJSONArray("err_msg");
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = p.getString("key");
                info.city = p.getString("city");
                info.district = p.getString("district");
                info.pt = new LatLng(p.getDouble("lat"), p.getDouble("lng"));
                result.getAllSuggestions().add(info);
            }
        } catch (Exception e) {
            // no answer: nothing found
        }
        result.error = result.getAllSuggestions().isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        return result;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No answers are delivered after this. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
