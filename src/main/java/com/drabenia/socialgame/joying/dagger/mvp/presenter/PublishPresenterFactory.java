/*
 * Dagger-style factory for PublishPresenter. It builds the presenter with the view from the
 * provider, then hands it to the members injector to fill its @Inject fields.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.UserInfoContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishPresenterFactory implements Factory {
  private final MembersInjector<PublishPresenter> membersInjector;
  private final Provider<UserInfoContract.View2> provider;

  public PublishPresenterFactory(MembersInjector<PublishPresenter> membersInjector,
    Provider<UserInfoContract.View2> provider) {
    // These asserts run only when Java assertions are enabled; with them off, a null is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Builds a new presenter on each call; nothing is cached.
   */
  @Override
  public Object get() {

    return newInstance();
  }

  public PublishPresenter newInstance() {
    return MembersInjectors
        .injectMembers(membersInjector, new PublishPresenter(provider.get()));
  }

  /**
   * Static entry point used for wiring; it does the same as the constructor.
   */
  public static Factory<PublishPresenter> create(MembersInjector<PublishPresenter> membersInjector,
    Provider<UserInfoContract.View2> provider) {
    return new PublishPresenterFactory(membersInjector, provider);
  }
}
