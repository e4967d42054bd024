/*
 * Dagger factory that builds a LocalMusicPresenter in two steps. It calls the constructor with a
 * view taken from the view provider, then passes the object through the members injector, so the
 * @Inject fields are already set when get() returns it.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractM;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LocalMusicPresenter_Factory implements Factory<LocalMusicPresenter> {
    private final MembersInjector<LocalMusicPresenter> membersInjector;

    private final Provider<ChatRoomContractM.View2> viewProvider;

    public LocalMusicPresenter_Factory(
            MembersInjector<LocalMusicPresenter> membersInjector,
            Provider<ChatRoomContractM.View2> viewProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument shows up
        // later as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public LocalMusicPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new LocalMusicPresenter(viewProvider.get()));
    }

    public static Factory<LocalMusicPresenter> create(
            MembersInjector<LocalMusicPresenter> membersInjector,
            Provider<ChatRoomContractM.View2> viewProvider) {
        return new LocalMusicPresenter_Factory(membersInjector, viewProvider);
    }
}
