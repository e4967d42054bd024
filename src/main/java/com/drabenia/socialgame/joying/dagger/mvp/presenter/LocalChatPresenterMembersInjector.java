/*
 * Field injector for LocalChatPresenter. Each injectMembers call takes one value from each
 * provider, assigning dataManager from the ApiService provider and chatDao from the DaoSession
 * provider. Both fields are package-private, which lets this class in the same package write them
 * directly.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalChatPresenterMembersInjector implements MembersInjector<LocalChatPresenter> {
    private final Provider<ApiService> dataProvider;
    private final Provider<DaoSession> daoProvider;

    public LocalChatPresenterMembersInjector(Provider<ApiService> dataProvider, Provider<DaoSession> daoProvider) {
        // These asserts run only when assertions are enabled; otherwise null providers are stored
        // without a check.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
    }

    @Override
    public void injectMembers(LocalChatPresenter instance) {
        // A null instance fails with a NullPointerException before either provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataProvider.get();
        instance.chatDao = daoProvider.get();
    }

    public static MembersInjector<LocalChatPresenter> create(Provider<ApiService> dataProvider, Provider<DaoSession> daoProvider) {
        return new LocalChatPresenterMembersInjector(dataProvider, daoProvider);
    }
}
