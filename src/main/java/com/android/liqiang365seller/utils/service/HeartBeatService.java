/*
 * Sends a heartbeat for a live session every three seconds. startBeat records the anchor and posts
 * the callback. The callback re-posts itself and sends a JSON body built from the live id, anchor
 * id, store id and ticket, until stopBeat removes it.
 */
package com.android.liqiang365seller.utils.service;

import android.os.Handler;
import android.util.Log;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播心跳服务
 */

public class HeartBeatService {
    /**
     * Bound to the Looper of the constructing thread, so the callback runs there.
     */
    private Handler handler = new Handler();
    private String live_id;
    private String anchor_id;
    private HttpURLConnection httpURLConnection;

    public HeartBeatService(String live_id){
        this.live_id = live_id;
    }

    private String dealData(String id,String anchor_id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("anchor_id",anchor_id);
        map.put("store_id", Constant.store_id);
        map.put("ticket", Constant.ticket);
        map.put("request_from","app");
        return buildRequestParams(map);
    }

    public static String buildRequestParams(Object parameters) {
        return new Gson().toJson(parameters);
    }

    public void startBeat(String anchor_id){
        this.anchor_id = anchor_id;
        if (callback != null) {
            // Removing before posting keeps repeated startBeat calls from running parallel beat
            // chains.
            handler.removeCallbacks(callback);
            handler.post(callback);
        }
    }

    public void stopBeat(){
        handler.removeCallbacks(callback);
        Log.e("心跳检测", "---stop--- " );
    }

    Runnable callback = new Runnable() {
        @Override
        public void run() {
            // Re-posting first keeps the cycle going; stopBeat removing this runnable is the only
            // way to end it.
            handler.postDelayed(this, 3*1000);
            Log.e("心跳", "run: ");
            String data = RequestUrlConsts.heartBeat();
            PoolingHttpClients.sendData(data,dealData(live_id,anchor_id));
        }
    };
}
