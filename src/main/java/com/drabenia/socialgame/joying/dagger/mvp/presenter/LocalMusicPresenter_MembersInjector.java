/*
 * Fills the two @Inject fields of an already built LocalMusicPresenter. Each call takes a value
 * from that field's own provider, so a provider that is not scoped gives every presenter a fresh
 * object.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalMusicPresenter_MembersInjector implements MembersInjector<LocalMusicPresenter> {
    private final Provider<ActivityImageLoader> appComponentProvider;

    private final Provider<DaoSession> daoSessionProvider;

    public LocalMusicPresenter_MembersInjector(
            Provider<ActivityImageLoader> appComponentProvider,
            Provider<DaoSession> daoSessionProvider) {
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public void injectMembers(LocalMusicPresenter instance) {
        // A null instance is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned directly, which works because they are package-private and this
        // class is in the same package; the image loader is set before the session.
        instance.appComponent = appComponentProvider.get();
        instance.daoSession = daoSessionProvider.get();
    }

    public static MembersInjector<LocalMusicPresenter> create(
            Provider<ActivityImageLoader> appComponentProvider,
            Provider<DaoSession> daoSessionProvider) {
        return new LocalMusicPresenter_MembersInjector(appComponentProvider, daoSessionProvider);
    }
}
