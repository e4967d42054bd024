/*
 * Builds and holds two Retrofit ApiService instances that share one OkHttp client: service returns
 * plain Call objects and rxService returns RxJava 2 types. init must store a Context before the
 * first getService or getRxService call, because building the singleton passes that context to
 * AppConfig.init. Every request gets a fixed set of headers and then passes through
 * LogInterceptor. Responses are decoded by this package's GsonConverterFactory.
 */
package com.drabenia.socialgame.joying.network;

import android.content.Context;

import com.drabenia.socialgame.joying.interceptor.LogInterceptor;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @类名: ApiClient
 */

public class ApiClient {
    private static volatile ApiClient instance;
    private static Context     appContext;
    private static ApiService  service;
    private static ApiService  rxService;

    /**
     * Only stores the context; nothing is built until a service is first requested.
     */
    public static void init(Context context) {
        appContext = context;
    }

    private ApiClient() {

        OkHttpClient.Builder mHttpClient  = new OkHttpClient.Builder();
        Retrofit.Builder     mRetrofit    = new Retrofit.Builder();
        AppConfig.init(appContext);
        // Interceptors run in the order they are added, so LogInterceptor sees the request with
        // these headers already set.
        mHttpClient.addInterceptor(chain -> {
                    // common headers sent with every request
                    Request request = chain.request();
                    // AppConfig.authorization is read each time a request passes, so a changed
                    // token applies without rebuilding the client.
                    return chain.proceed(request.newBuilder()
                            .header("Platform", "android")
                            .header("Version", "1.4.6")
                            .header("Message-Drive", "netease")
                            .header("Application", "tbb")
                            .header("Authorization", AppConfig.authorization)
                            .header("Adder-Message-Drive", "netease")
                            .header("Chatroom-Is-Push-Message", "0")
                            .method(request.method(), request.body())
                            .build());
                })
                .addInterceptor(new LogInterceptor());
        // The base URL comes from the api.base.url system property and falls back to the given
        // default.
        mRetrofit.baseUrl(System.getProperty("api.base.url", "https://api.example/api/")).addConverterFactory(GsonConverterFactory.create()).client(mHttpClient.build());
        // This service is created before the RxJava adapter is added, so its methods use
        // Retrofit's default Call adapter.
        ApiClient.service = mRetrofit.build().create(ApiService.class);

        mRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // Built from the same builder, so rxService shares the base URL, converter and client.
        rxService = mRetrofit.build().create(ApiService.class);
    }

    private static synchronized ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static ApiService getService() {
        // Called only for its side effect of building the instance on first use.
        getInstance();
        return service;
    }

    public static ApiService getRxService() {
        getInstance();
        return rxService;
    }
}
