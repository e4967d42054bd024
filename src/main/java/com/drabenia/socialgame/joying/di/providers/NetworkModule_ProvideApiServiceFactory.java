/*
 * Supplies the ApiService for injection. Each get() pulls a Retrofit from the injected provider,
 * passes it to the module's provideApiService, and turns a null result into a NullPointerException
 * with the given message. No instance is kept here, so any reuse depends on the provider and on
 * the module.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        // assert runs only when assertions are enabled; otherwise a null is stored and only fails
        // at the first get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
    }
}
