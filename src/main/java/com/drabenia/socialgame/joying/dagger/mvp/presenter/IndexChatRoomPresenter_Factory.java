/*
 * Builds IndexChatRoomPresenter instances for Dagger: each get() pulls a View2 from its provider,
 * constructs the presenter with it, then runs the members injector so apiService is set before the
 * instance is returned. The two steps are needed because apiService is an @Inject field, not a
 * constructor argument.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomHomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class IndexChatRoomPresenter_Factory implements Factory<IndexChatRoomPresenter> {
    private final MembersInjector<IndexChatRoomPresenter> membersInjector;
    private final Provider<ChatRoomHomeContract.View2> viewProvider;

    public IndexChatRoomPresenter_Factory(
            MembersInjector<IndexChatRoomPresenter> membersInjector,
            Provider<ChatRoomHomeContract.View2> viewProvider) {
        // These checks run only when assertions are enabled; otherwise a null is stored and fails
        // later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public IndexChatRoomPresenter get() {
        // MembersInjectors.injectMembers returns the same instance after injecting it, so the
        // caller receives a presenter whose apiService is already filled.
        return MembersInjectors.injectMembers(membersInjector, new IndexChatRoomPresenter(viewProvider.get()));
    }

    public static Factory<IndexChatRoomPresenter> create(
            MembersInjector<IndexChatRoomPresenter> membersInjector,
            Provider<ChatRoomHomeContract.View2> viewProvider) {
        return new IndexChatRoomPresenter_Factory(membersInjector, viewProvider);
    }
}
