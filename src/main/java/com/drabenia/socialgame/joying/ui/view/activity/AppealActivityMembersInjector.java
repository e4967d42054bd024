/*
 * Fills the presenter field of an AppealActivity. create wraps a Provider of AppealPresenter, and
 * each injectMembers call takes a value from provider.get() and writes it straight into
 * instance.presenter, so that field must be reachable from this package.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import com.drabenia.socialgame.joying.order.presenter.AppealPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealActivityMembersInjector implements MembersInjector<AppealActivity> {
  private final Provider<AppealPresenter> provider;

  public AppealActivityMembersInjector(Provider<AppealPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AppealActivity> create(
      Provider<AppealPresenter> provider) {
    return new AppealActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(AppealActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
