/*
 * Fills MusicSearchPresenter's three injected fields, dataManager, daoSession and repository, from
 * their providers once construction is done. The object-typed injectMembers casts its argument, so
 * handing it another class throws ClassCastException.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MusicSearchPresenter_MembersInjector
    implements MembersInjector {
  private final Provider<ActivityImageLoader> dataManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ApiService> repositoryProvider;

  @Override
public void injectMembers(final Object instance) {
    this.injectFields((MusicSearchPresenter) instance);
  };

  public MusicSearchPresenter_MembersInjector(
      Provider<ActivityImageLoader> dataManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ApiService> repositoryProvider) {
    // Each provider is checked only when assertions are enabled; the three are stored in the same
    // order as the fields they fill.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MusicSearchPresenter> create(
      Provider<ActivityImageLoader> dataManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ApiService> repositoryProvider) {
    return new MusicSearchPresenter_MembersInjector(
        dataManagerProvider, daoSessionProvider, repositoryProvider);
  }

  public void injectFields(MusicSearchPresenter instance) {
    // A null target is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three values are requested on each injection, so the providers' scoping decides whether
    // they are shared.
    instance.dataManager = dataManagerProvider.get();
    instance.daoSession = daoSessionProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
