/*
 * Hands a ChatRoomListFragment its ChatRoomListPresenter. injectMembers goes through
 * injectFragment, which rejects a null fragment and then passes the stored provider to
 * BaseRxFragment_MembersInjector.injectFragment instead of setting a field itself.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatRoomListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRoomListFragment_MembersInjector implements MembersInjector<ChatRoomListFragment> {

    private final Provider<ChatRoomListPresenter> presenterProvider;

    @Override
    public void injectMembers(ChatRoomListFragment instance) {
        injectFragment(instance);
    }

    public ChatRoomListFragment_MembersInjector(Provider<ChatRoomListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatRoomListFragment> create(Provider<ChatRoomListPresenter> presenterProvider) {
        return new ChatRoomListFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(ChatRoomListFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base-class injector is given the provider rather than a presenter, so when get
            // is called and which field receives the result are decided there.
            BaseRxFragment_MembersInjector.injectFragment(fragment, presenterProvider);
        }
    }
}
