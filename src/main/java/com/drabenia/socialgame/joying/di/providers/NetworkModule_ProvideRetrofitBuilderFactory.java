/*
 * Supplies Dagger with a Retrofit.Builder by asking NetworkModule for one on every get(); the
 * factory keeps no instance of its own.
 */
package com.drabenia.socialgame.joying.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module) {
        // The assert only runs with assertions enabled, so a null module may pass here.
        assert module != null;
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(NetworkModule module) {
        return new NetworkModule_ProvideRetrofitBuilderFactory(module);
    }
}
