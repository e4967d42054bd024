/*
 * Fills SplashAdPresenter's repository and daoSession fields from two providers after
 * construction. The object-typed injectMembers casts its argument, so passing another class throws
 * ClassCastException.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashAdPresenter_MembersInjector
    implements MembersInjector {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<DaoSession> daoSessionProvider;

  @Override
public void injectMembers(final Object instance) {
    this.injectFields((SplashAdPresenter) instance);
  };

  public SplashAdPresenter_MembersInjector(
      Provider<ApiService> repositoryProvider,
      Provider<DaoSession> daoSessionProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<SplashAdPresenter> create(
      Provider<ApiService> repositoryProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new SplashAdPresenter_MembersInjector(repositoryProvider, daoSessionProvider);
  }

  public void injectFields(SplashAdPresenter instance) {
    // A null target fails with NullPointerException before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values are fetched on each injection, so the providers' scoping decides whether
    // presenters share them.
    instance.repository = repositoryProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }
}
