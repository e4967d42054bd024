/*
 * Dagger factory for GameApiImpl: create() wraps the given ApiService provider, and every get()
 * call asks that provider for a service and builds a new GameApiImpl around it.
 */
package com.drabenia.socialgame.joying.data.repository;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameApiImplFactory implements Factory {

    private final Provider<ApiService> dataSourceProvider;

    @Override
    public Object get() {
        return newGameApiImpl();
    }

    public GameApiImplFactory(
            Provider<ApiService> dataSourceProvider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider fails
        // later, in newGameApiImpl.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public GameApiImpl newGameApiImpl() {
        return new GameApiImpl(dataSourceProvider.get());
    }

    public static Factory<GameApiImpl> create(
            Provider<ApiService> dataSourceProvider) {
        return new GameApiImplFactory(dataSourceProvider);
    }
}
