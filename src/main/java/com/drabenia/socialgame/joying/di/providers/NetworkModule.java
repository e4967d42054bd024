/*
 * Builds the Retrofit stack that yields ApiService: an OkHttp client that stamps fixed headers and
 * the current authorization on every request and then passes it to LogInterceptor, a Retrofit
 * instance with that client, the network package's converter and an RxJava 2 call adapter, and the
 * service proxy. The client, Retrofit and service are singletons, while a new Retrofit builder is
 * made each time one is asked for.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.interceptor.LogInterceptor;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.network.GsonConverterFactory;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Network bindings of the di graph: the ApiService behind GameApiImpl, built like
 * network/ApiClient's Rx service (same headers, same base URL setting).
 */
@Module
public class NetworkModule {

    @Provides
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The header values are read per request, so a new login applies at once.
                    Request request = chain.request();
                    // header replaces any value of the same name already on the request, and
                    // setting the method with the original body keeps the verb and payload
                    // unchanged.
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
                .addInterceptor(new LogInterceptor())
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The base URL can be overridden with the api.base.url system property; Retrofit requires
        // it to end in a slash.
        return builder.baseUrl(System.getProperty("api.base.url", "https://api.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
