/*
 * Dagger factory that builds a new ChatManagePresenter on every get. It takes the view from the
 * provider, runs the constructor, then passes the instance to the members injector, which fills
 * dataManager. create is a static wrapper around the constructor.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatManageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatManagePresenterFactory implements Factory<ChatManagePresenter> {
    private final MembersInjector<ChatManagePresenter> membersInjector;

    private final Provider<ChatManageContract.View2> presenterProvider;

    public ChatManagePresenterFactory(MembersInjector<ChatManagePresenter> membersInjector, Provider<ChatManageContract.View2> presenterProvider) {
        // assert statements run only when assertions are enabled; otherwise these null checks are
        // skipped.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ChatManagePresenter get() {
        // Constructor injection happens first and field injection second, so dataManager is still
        // null inside the presenter's constructor.
        return MembersInjectors.injectMembers(membersInjector, new ChatManagePresenter(presenterProvider.get()));

    }

    public static Factory<ChatManagePresenter> create(MembersInjector<ChatManagePresenter> membersInjector, Provider<ChatManageContract.View2> presenterProvider) {
        return new ChatManagePresenterFactory(membersInjector, presenterProvider);
    }
}
