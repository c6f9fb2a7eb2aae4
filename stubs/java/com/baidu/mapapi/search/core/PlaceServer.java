/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 * Where the search stand-ins ask for places: the shop server stand-in, RequestUrlConsts.ServiceBaseUrl (read at call
 * time) + "app.php?c=map&a=..", whose err_msg lists the places found.
 */
package com.baidu.mapapi.search.core;

import com.android.liqiang365seller.constants.RequestUrlConsts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class PlaceServer {
    private PlaceServer() {
    }

    /** The places the server lists for "a=action&query" (a GET, on the caller's thread). */
    public static JSONArray places(String query) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(RequestUrlConsts.ServiceBaseUrl + "app.php?c=map&a=" + query).openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new JSONObject(body.toString("UTF-8")).getJSONArray("err_msg");
    }

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
