/*
 * Dagger factory that returns a new LocalChatPresenter on every get. It builds the presenter with
 * the view from the provider, then passes it to the members injector, which sets dataManager and
 * chatDao. create is a static wrapper around the constructor.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractD;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalChatPresenterFactory implements Factory<LocalChatPresenter> {
    private final MembersInjector<LocalChatPresenter> membersInjector;

    private final Provider<ChatRoomContractD.View2> presenterProvider;

    public LocalChatPresenterFactory(MembersInjector<LocalChatPresenter> membersInjector, Provider<ChatRoomContractD.View2> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // without a check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public LocalChatPresenter get() {
        // Construction comes before field injection, so both injected fields are still null inside
        // the presenter's constructor.
        return MembersInjectors.injectMembers(membersInjector, new LocalChatPresenter(presenterProvider.get()));

    }

    public static Factory<LocalChatPresenter> create(MembersInjector<LocalChatPresenter> membersInjector, Provider<ChatRoomContractD.View2> presenterProvider) {
        return new LocalChatPresenterFactory(membersInjector, presenterProvider);
    }
}
