/*
 * Turns a GameApiImpl from the graph into the GameApi interface through AppModule.provideServiceB;
 * each get repeats the provider call, so reuse of one repository comes from the scope around this
 * factory.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.data.repository.GameApi;
import com.drabenia.socialgame.joying.data.repository.GameApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideServiceBFactory implements Factory<GameApi> {
    private final AppModule module;

    private final Provider<GameApiImpl> gameApiProvider;

    public AppModule_ProvideServiceBFactory(AppModule module, Provider<GameApiImpl> gameApiProvider) {
        assert module != null;
        this.module = module;
        assert gameApiProvider != null;
        this.gameApiProvider = gameApiProvider;
    }

    @Override
    public GameApi get() {
        // Rejects a null result with a NullPointerException rather than letting null reach the
        // classes that inject GameApi.
        return Preconditions.checkNotNull(module.provideServiceB(gameApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameApi> create(AppModule module, Provider<GameApiImpl> gameApiProvider) {
        return new AppModule_ProvideServiceBFactory(module, gameApiProvider);
    }
}
