/*
 * Fills MusicListPresenter's dataManager and daoSession fields from two providers. The raw
 * injectMembers(Object) entry point casts its argument, so any other type throws
 * ClassCastException.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MusicListPresenter_MembersInjector
    implements MembersInjector {
  private final Provider<ActivityImageLoader> dataManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  @Override
public void injectMembers(final Object instance) {
    this.injectFields((MusicListPresenter) instance);
  };

  public MusicListPresenter_MembersInjector(
      Provider<ActivityImageLoader> dataManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<MusicListPresenter> create(
      Provider<ActivityImageLoader> dataManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new MusicListPresenter_MembersInjector(
        dataManagerProvider, daoSessionProvider);
  }

  public void injectFields(MusicListPresenter instance) {
    // A null target fails with NullPointerException before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values are fetched on every injection. Whether two presenters share a DaoSession
    // depends on the provider's scoping.
    instance.dataManager = dataManagerProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }
}
