package com.pelvebex.wsyt.app;

import com.base.common.http.CommonInterceptor;
import com.base.common.http.GlobalHttpHandler;
import com.base.common.util.DataHelper;
import com.base.common.util.StringUtils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    /**
     * BASE_URL
     */
    private static final String BASE_URL = "http://baidu.com";

    public static Retrofit create() {
        String head = "http://";
        String baseUrl = DataHelper.getStringSF("base_url_save");
        if (baseUrl == null) baseUrl = "";
        if (!StringUtils.isEmpty(baseUrl)) {
            baseUrl = head + baseUrl;
        }
        if (StringUtils.isEmpty(baseUrl)) {
            baseUrl = BASE_URL;
        }

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit createDown() {
        String head = "http://";
        String baseUrl = DataHelper.getStringSF("base_url_save");
        if (baseUrl == null) baseUrl = "";
        if (!StringUtils.isEmpty(baseUrl)) {
            baseUrl = head + baseUrl;
        }
        if (StringUtils.isEmpty(baseUrl)) {
            baseUrl = BASE_URL;
        }

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkClientDown())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient client;

    public static OkHttpClient getOkClient() {
        return getOkClient(null);
    }

    static OkHttpClient getOkClient(GlobalHttpHandler handler) {
        if (null != client) {
            return client;
        }

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        // 消除代理
        builder.proxy(Proxy.NO_PROXY);
        if (null == handler) {
            handler = new GlobalHttpHandlerImpl();
        }
        builder.addInterceptor(new CommonInterceptor(handler));
        client = builder.build();

        return client;
    }

    private static OkHttpClient clientDown;

    static OkHttpClient getOkClientDown() {
        if (null != clientDown) {
            return clientDown;
        }

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        // 消除代理
        builder.proxy(Proxy.NO_PROXY);

        clientDown = builder.build();

        return clientDown;
    }

}
