/*
 * Fills BgMusicPlayModePresenter's injected fields, dataManager and daoSession, from two providers
 * after the object is built. injectMembers accepts any Object and casts it, so passing anything
 * else throws ClassCastException.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BgMusicPlayModePresenter_MembersInjector
    implements MembersInjector {
  private final Provider<ActivityImageLoader> dataManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  @Override
public void injectMembers(final Object instance) {
    this.injectFields((BgMusicPlayModePresenter) instance);
  };

  public BgMusicPlayModePresenter_MembersInjector(
      Provider<ActivityImageLoader> dataManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<BgMusicPlayModePresenter> create(
      Provider<ActivityImageLoader> dataManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new BgMusicPlayModePresenter_MembersInjector(
        dataManagerProvider, daoSessionProvider);
  }

  public void injectFields(BgMusicPlayModePresenter instance) {
    // A null target is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes new values from the providers, so whether instances are shared between
    // presenters depends on how those providers are scoped.
    instance.dataManager = dataManagerProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }
}
