/*
 * Fills the two injected fields of a DaoBackedPresenter: preferences with an ActivityImageLoader
 * and dao with a DaoSession. Each injectMembers call pulls one value from each provider.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaoBackedPresenterMembersInjector implements MembersInjector<DaoBackedPresenter> {
  private final Provider<ActivityImageLoader> preferencesProvider;

  private final Provider<DaoSession> daoProvider;

  public DaoBackedPresenterMembersInjector(
      Provider<ActivityImageLoader> preferencesProvider, Provider<DaoSession> daoProvider) {
    // The asserts guard the providers only when assertions are enabled at runtime. Otherwise a
    // null provider shows up as a NullPointerException inside injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<DaoBackedPresenter> create(
      Provider<ActivityImageLoader> preferencesProvider, Provider<DaoSession> daoProvider) {
    return new DaoBackedPresenterMembersInjector(preferencesProvider, daoProvider);
  }

  @Override
  public void injectMembers(DaoBackedPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two presenters share a loader or a session
    // depends on how those providers are scoped.
    instance.preferences = preferencesProvider.get();
    instance.dao = daoProvider.get();
  }
}
