/*
 * Fills the three @Inject fields of an already built OnlineMusicPresenter. Each call takes a value
 * from that field's own provider, so a provider that is not scoped gives every presenter a fresh
 * object. The presenter's methods use daoSession and musicService, so both must be set before any
 * of them is called.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnlineMusicPresenter_MembersInjector implements MembersInjector<OnlineMusicPresenter> {
    private final Provider<ActivityImageLoader> appComponentProvider;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<ApiService> musicServiceProvider;

    public OnlineMusicPresenter_MembersInjector(
            Provider<ActivityImageLoader> appComponentProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<ApiService> musicServiceProvider) {
        // These asserts run only when assertions are enabled, so a null provider is otherwise
        // caught only when injectMembers calls it.
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert musicServiceProvider != null;
        this.musicServiceProvider = musicServiceProvider;
    }

    @Override
    public void injectMembers(OnlineMusicPresenter instance) {
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned directly, which works because they are package-private and this
        // class is in the same package. They are set in the order image loader, session, then API
        // service; if a later provider throws, the earlier fields stay set.
        instance.appComponent = appComponentProvider.get();
        instance.daoSession = daoSessionProvider.get();
        instance.musicService = musicServiceProvider.get();
    }

    public static MembersInjector<OnlineMusicPresenter> create(
            Provider<ActivityImageLoader> appComponentProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<ApiService> musicServiceProvider) {
        return new OnlineMusicPresenter_MembersInjector(
                appComponentProvider, daoSessionProvider, musicServiceProvider);
    }
}
