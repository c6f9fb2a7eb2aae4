/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 * A reverse geocode asks the shop server stand-in (core.PlaceServer) for the stored places near the point,
 * "c=map&a=nearby&lat=..&lng=..", whose err_msg lists {name, address, province, city, district, lat, lng}, nearest first: the
 * answer has the nearest one's address and every one as a point of interest, or RESULT_NOT_FOUND when nothing is near
 * (or the call failed); it is delivered on the main thread like the SDK.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceServer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the lookup; false when this coder was destroyed or the option has no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ReverseGeoCodeResult result = fetch(point);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && listener != null) {
                            listener.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    private static ReverseGeoCodeResult fetch(LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(point);
        try {
            JSONArray places = PlaceServer.places("nearby&lat=" + point.latitude + "&lng=" + point.longitude);
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                PoiInfo poi = new PoiInfo();
                poi.name = p.getString("name");
                poi.address = p.getString("address");
                poi.city = p.getString("city");
                poi.location = new LatLng(p.getDouble("lat"), p.getDouble("lng"));
                result.getPoiList().add(poi);
                if (i == 0) {
                    result.address = poi.address;
                    result.getAddressDetail().province = p.getString("province");
                    result.getAddressDetail().city = poi.city;
                    result.getAddressDetail().district = p.getString("district");
                }
            }
        } catch (Exception e) {
            // no answer: nothing found
        }
        result.error = result.getPoiList().isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        return result;
    }

    /** No answers are delivered after this. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
