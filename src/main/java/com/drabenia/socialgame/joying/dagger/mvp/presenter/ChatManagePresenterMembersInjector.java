/*
 * Fills ChatManagePresenter's injected field. Each injectMembers call takes a value from the
 * ApiService provider and assigns it to the package-private dataManager, which this class can
 * write because it is in the same package.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatManagePresenterMembersInjector implements MembersInjector<ChatManagePresenter> {
    private final Provider<ApiService> dataProvider;

    public ChatManagePresenterMembersInjector(Provider<ApiService> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public void injectMembers(ChatManagePresenter instance) {
        // A null instance is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataProvider.get();
    }

    public static MembersInjector<ChatManagePresenter> create(Provider<ApiService> dataProvider) {
        return new ChatManagePresenterMembersInjector(dataProvider);
    }
}
