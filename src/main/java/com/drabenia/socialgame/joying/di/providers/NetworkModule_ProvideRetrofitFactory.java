/*
 * Supplies the Retrofit instance by joining two other provided parts. Each get() pulls a
 * Retrofit.Builder and an OkHttpClient from their providers, passes both to the module's
 * provideRetrofit, and rejects a null result with a NullPointerException. Its type is the one the
 * ApiService factory asks its provider for.
 */
package com.drabenia.socialgame.joying.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<OkHttpClient> clientProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so the builder provider is always called before
        // the client provider on every get().
        return Preconditions.checkNotNull(module.provideRetrofit(builderProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule module, Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, builderProvider, clientProvider);
    }
}
