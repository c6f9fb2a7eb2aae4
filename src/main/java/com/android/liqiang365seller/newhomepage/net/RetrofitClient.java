package com.android.liqiang365seller.newhomepage.net;

import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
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

    /**
     * 出错的回复 {err_code, err_msg: "说明"} 的 err_msg 不是约定的对象：请求以服务器的说明失败（onError 收到这句话），
     * 而不是 Gson 的解析错误。
     */
    private static final TypeAdapterFactory ERROR_REPLY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() != BaseObjectBean.class) {
                return null;
            }
            final TypeAdapter<T> bean = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    bean.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement reply = JsonParser.parseReader(in);
                    try {
                        return bean.fromJsonTree(reply);
                    } catch (JsonParseException e) {
                        JsonElement msg = reply.isJsonObject() ? reply.getAsJsonObject().get("err_msg") : null;
                        if (msg != null && msg.isJsonPrimitive()) {
                            throw new IOException(msg.getAsString());
                        }
                        throw e;
                    }
                }
            };
        }
    };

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
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapterFactory(ERROR_REPLY).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            api = retrofit.create(APIService.class);
            baseUrl = url;
        }
        return api;
    }
}
