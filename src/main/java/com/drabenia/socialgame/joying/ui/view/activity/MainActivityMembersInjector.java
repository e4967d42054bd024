/*
 * Fills the presenter field of a MainActivity. create wraps a Provider of GoingChatRoomPresenter,
 * and each injectMembers call assigns the value from provider.get() directly to
 * instance.presenter, so that field must be visible in this package.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import com.drabenia.socialgame.joying.order.presenter.GoingChatRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<GoingChatRoomPresenter> provider;

  public MainActivityMembersInjector(Provider<GoingChatRoomPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<GoingChatRoomPresenter> provider) {
    return new MainActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
