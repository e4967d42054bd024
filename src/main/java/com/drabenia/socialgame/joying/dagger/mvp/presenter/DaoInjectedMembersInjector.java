/*
 * Member injector for AdPresenter. It copies an ActivityImageLoader into the imageLoader field and
 * a DaoSession into the daoSession field, taking each from its provider on every injectMembers
 * call.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaoInjectedMembersInjector implements MembersInjector<AdPresenter> {
  private final Provider<ActivityImageLoader> preferencesProvider;

  private final Provider<DaoSession> daoProvider;

  public DaoInjectedMembersInjector(
      Provider<ActivityImageLoader> preferencesProvider, Provider<DaoSession> daoProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<AdPresenter> create(
      Provider<ActivityImageLoader> preferencesProvider, Provider<DaoSession> daoProvider) {
    return new DaoInjectedMembersInjector(preferencesProvider, daoProvider);
  }

  @Override
  public void injectMembers(AdPresenter instance) {
    // Null is rejected up front, so no provider is consulted when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two assignments run in sequence, so if the first provider throws, daoSession is left
    // unset.
    instance.imageLoader = preferencesProvider.get();
    instance.daoSession = daoProvider.get();
  }
}
