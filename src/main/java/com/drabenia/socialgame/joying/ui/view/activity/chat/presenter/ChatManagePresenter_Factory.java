/*
 * Supplies ChatManagePresenter instances to Dagger. get builds a presenter with its no-argument
 * constructor and then runs the members injector on it, so the returned presenter already has its
 * activity and dataManager set. create is a static shorthand for the constructor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatManagePresenter_Factory implements Factory<ChatManagePresenter> {
    private final MembersInjector<ChatManagePresenter> chatManagePresenterMembersInjector;

    public ChatManagePresenter_Factory(MembersInjector<ChatManagePresenter> chatManagePresenterMembersInjector) {
        assert chatManagePresenterMembersInjector != null;
        this.chatManagePresenterMembersInjector = chatManagePresenterMembersInjector;
    }

    @Override
    public ChatManagePresenter get() {
        // injectMembers returns the same instance it was given, after its fields are filled.
        return MembersInjectors.injectMembers(chatManagePresenterMembersInjector, new ChatManagePresenter());
    }

    public static Factory<ChatManagePresenter> create(MembersInjector<ChatManagePresenter> chatManagePresenterMembersInjector) {
        return new ChatManagePresenter_Factory(chatManagePresenterMembersInjector);
    }

}
