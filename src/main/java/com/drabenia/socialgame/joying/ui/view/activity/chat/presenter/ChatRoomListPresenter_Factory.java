package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds ChatRoomListPresenter and injects activity and dataManager before returning it.
 */
public final class ChatRoomListPresenter_Factory implements Factory<ChatRoomListPresenter> {
    private final MembersInjector<ChatRoomListPresenter> chatRoomListPresenterMembersInjector;

    public ChatRoomListPresenter_Factory(MembersInjector<ChatRoomListPresenter> chatRoomListPresenterMembersInjector) {
        assert chatRoomListPresenterMembersInjector != null;
        this.chatRoomListPresenterMembersInjector = chatRoomListPresenterMembersInjector;
    }

    @Override
    public ChatRoomListPresenter get() {
        // Each get() call returns a new presenter, so pageNumber is not shared between instances.
        return MembersInjectors.injectMembers(chatRoomListPresenterMembersInjector, new ChatRoomListPresenter());
    }

    public static Factory<ChatRoomListPresenter> create(MembersInjector<ChatRoomListPresenter> chatRoomListPresenterMembersInjector) {
        return new ChatRoomListPresenter_Factory(chatRoomListPresenterMembersInjector);
    }

}
