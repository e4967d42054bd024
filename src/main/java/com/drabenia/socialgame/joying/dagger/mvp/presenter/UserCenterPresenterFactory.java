/*
 * Builds each UserCenterPresenter from the view provider, then fills its three injected fields
 * through the members injector. The fields are therefore set only after the constructor has run.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.UserCenterContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserCenterPresenterFactory implements Factory {
  private final MembersInjector<UserCenterPresenter> membersInjector;
  private final Provider<UserCenterContract.View2> provider;

  public UserCenterPresenterFactory(MembersInjector<UserCenterPresenter> membersInjector,
      Provider<UserCenterContract.View2> provider) {
    // These null checks take effect only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * No caching: each call builds and injects a new presenter.
   */
  @Override
  public Object get() {

    return newInstance();
  }

  public UserCenterPresenter newInstance() {
    return MembersInjectors
        .injectMembers(membersInjector, new UserCenterPresenter(provider.get()));
  }

  /**
   * Static helper that returns a new factory for the given injector and provider.
   */
  public static Factory<UserCenterPresenter> create(MembersInjector<UserCenterPresenter> membersInjector,
      Provider<UserCenterContract.View2> provider) {
    return new UserCenterPresenterFactory(membersInjector, provider);
  }
}
