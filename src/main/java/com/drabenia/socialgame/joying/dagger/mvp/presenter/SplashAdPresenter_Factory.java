/*
 * Builds SplashAdPresenter instances for dependency injection. Each get call constructs one from
 * the provided view and then injects repository and daoSession through the members injector. A new
 * presenter is returned every time.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.BundleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashAdPresenter_Factory
    implements Factory<SplashAdPresenter> {
  private final MembersInjector<SplashAdPresenter> membersInjector;

  private final Provider<BundleContract.View2> viewProvider;

  @Override
public SplashAdPresenter get() {
    return newInstance();
  };

  public SplashAdPresenter_Factory(
      MembersInjector<SplashAdPresenter> membersInjector,
      Provider<BundleContract.View2> viewProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public SplashAdPresenter newInstance() {
    // The constructor runs before field injection, so daoSession cannot be used inside it.
    return MembersInjectors.injectMembers(
        membersInjector, new SplashAdPresenter(viewProvider.get()));
  }

  public static Factory<SplashAdPresenter> create(
      MembersInjector<SplashAdPresenter> membersInjector,
      Provider<BundleContract.View2> viewProvider) {
    return new SplashAdPresenter_Factory(membersInjector, viewProvider);
  }
}
