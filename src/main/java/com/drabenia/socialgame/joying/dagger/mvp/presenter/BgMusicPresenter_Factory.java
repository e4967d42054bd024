/*
 * Dagger factory that builds a BgMusicPresenter in two steps. It calls the constructor with a view
 * taken from the view provider, then hands the new object to the members injector, so the @Inject
 * fields are set before get() returns it.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractN;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BgMusicPresenter_Factory implements Factory<BgMusicPresenter> {
    private final MembersInjector<BgMusicPresenter> membersInjector;

    private final Provider<ChatRoomContractN.View2> viewProvider;

    public BgMusicPresenter_Factory(
            MembersInjector<BgMusicPresenter> membersInjector,
            Provider<ChatRoomContractN.View2> viewProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument shows up
        // later as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BgMusicPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new BgMusicPresenter(viewProvider.get()));
    }

    public static Factory<BgMusicPresenter> create(
            MembersInjector<BgMusicPresenter> membersInjector,
            Provider<ChatRoomContractN.View2> viewProvider) {
        return new BgMusicPresenter_Factory(membersInjector, viewProvider);
    }
}
