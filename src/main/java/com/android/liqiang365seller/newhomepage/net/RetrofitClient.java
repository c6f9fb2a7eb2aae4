package com.android.liqiang365seller.newhomepage.net;

import com.android.liqiang365seller.constants.RequestUrlConsts;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端（单例）。服务器地址每次取 RequestUrlConsts.ServiceBaseUrl，地址变了就重新创建接口。
 */
public class RetrofitClient {

    private static final long TIMEOUT_SECONDS = 20;

    private static volatile RetrofitClient instance;

    private APIService api;
    private String baseUrl;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public synchronized APIService getApi() {
        String url = RequestUrlConsts.ServiceBaseUrl;
        // Retrofit 要求地址以 / 结尾
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (api == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            api = retrofit.create(APIService.class);
            baseUrl = url;
        }
        return api;
    }
}
