/*
 * Dagger factory that builds an OnlineMusicPresenter in two steps. It calls the constructor with a
 * view taken from the view provider, then passes the object through the members injector, so the
 * API service, session and image loader are set before get() returns it.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.MusicContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OnlineMusicPresenter_Factory implements Factory<OnlineMusicPresenter> {
    private final MembersInjector<OnlineMusicPresenter> membersInjector;

    private final Provider<MusicContract.View2> viewProvider;

    public OnlineMusicPresenter_Factory(
            MembersInjector<OnlineMusicPresenter> membersInjector, Provider<MusicContract.View2> viewProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument shows up
        // later as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public OnlineMusicPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new OnlineMusicPresenter(viewProvider.get()));
    }

    public static Factory<OnlineMusicPresenter> create(
            MembersInjector<OnlineMusicPresenter> membersInjector, Provider<MusicContract.View2> viewProvider) {
        return new OnlineMusicPresenter_Factory(membersInjector, viewProvider);
    }
}
