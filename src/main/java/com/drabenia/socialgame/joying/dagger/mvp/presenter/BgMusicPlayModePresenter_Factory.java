/*
 * Builds BgMusicPlayModePresenter instances for dependency injection. Each get call constructs a
 * new presenter with the view from viewProvider, then runs the members injector on it. Every
 * request therefore yields a fresh, fully injected object rather than a shared one.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.BgMusicContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BgMusicPlayModePresenter_Factory
    implements Factory<BgMusicPlayModePresenter> {
  private final MembersInjector<BgMusicPlayModePresenter> membersInjector;

  private final Provider<BgMusicContract.View2> viewProvider;

  @Override
public BgMusicPlayModePresenter get() {
    return newInstance();
  };

  public BgMusicPlayModePresenter_Factory(
      MembersInjector<BgMusicPlayModePresenter> membersInjector,
      Provider<BgMusicContract.View2> viewProvider) {
    // These null checks run only when the JVM has Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public BgMusicPlayModePresenter newInstance() {
    // The view is injected through the constructor first, so dataManager and daoSession are still
    // null while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new BgMusicPlayModePresenter(viewProvider.get()));
  }

  public static Factory<BgMusicPlayModePresenter> create(
      MembersInjector<BgMusicPlayModePresenter> membersInjector,
      Provider<BgMusicContract.View2> viewProvider) {
    return new BgMusicPlayModePresenter_Factory(membersInjector, viewProvider);
  }
}
