/*
 * Bound service that periodically posts to a saved callback URL to keep the server session alive.
 * A client binds, gets the service through MyBinder, and calls startReloadTask. The task then
 * reschedules itself every seven days and posts to MyCookieStore.callBackUrl when it is set, using
 * the shared APPRestClient client and common parameters. onDestroy removes the pending task.
 */
package com.android.liqiang365seller.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.android.liqiang365seller.constants.MyCookieStore;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 每隔7天请求一次url 保持session
 */

public class LoadUrlService extends Service{

    private MyBinder myBinder = new MyBinder();

    private Handler handler = new Handler();
    /**
     * Runs as soon as startReloadTask posts it, then every 7 days. Nothing removes it while the service
     * lives.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // 7*24*60*60*1000 is 604,800,000 ms, which still fits in an int.
            handler.postDelayed(this,7*24*60*60*1000);
            // A null or empty URL skips the request for this round, but the next run is already
            // queued.
            if(MyCookieStore.callBackUrl != null && !MyCookieStore.callBackUrl.equals("")){
                loadUrl(MyCookieStore.callBackUrl);
            }
        }
    };

    /**
     * Each call posts task again, and since task re-posts itself, calling this twice runs two
     * independent weekly cycles.
     */
    public void startReloadTask(){
        handler.post(task);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(task);
        super.onDestroy();
    }

    public class MyBinder extends Binder{
        public LoadUrlService getService(){
            return LoadUrlService.this;
        }
    }

    /**
     * Sends a POST with the common ticket and store parameters; the callbacks take no action on
     * the response.
     */
    public void loadUrl(String url){
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, APPRestClient.getRequestParams(),
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        responseInfo.result.equals("1");
                    }


                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                    }
                });
    }

}
