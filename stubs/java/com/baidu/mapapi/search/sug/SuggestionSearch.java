/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 * The places come from the shop server stand-in (core.PlaceServer): "c=map&a=suggestion&keyword=..&city=..", whose
 * err_msg lists {key, city, district, lat, lng}; the answer (RESULT_NOT_FOUND when nothing matched or the call
 * failed) is delivered on the main thread like the SDK.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceServer;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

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
        final String query = "suggestion&keyword=" + PlaceServer.encode(option.keyword)
                + "&city=" + PlaceServer.encode(option.city == null ? "" : option.city);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SuggestionResult result = fetch(query);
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

    private static SuggestionResult fetch(String query) {
        SuggestionResult result = new SuggestionResult();
        try {
            JSONArray places = PlaceServer.places(query);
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

    /** No answers are delivered after this. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
