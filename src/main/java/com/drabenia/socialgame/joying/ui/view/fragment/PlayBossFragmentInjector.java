/*
 * Supplies PlayBossFragment with a GamePresenter through Dagger's MembersInjector. The stored
 * provider is passed on, unresolved, to BaseRxFragment_MembersInjector.injectFragment each time
 * injectMembers runs.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.order.presenter.GamePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PlayBossFragmentInjector implements MembersInjector<PlayBossFragment> {
  private final Provider<GamePresenter> presenterProvider;

  public PlayBossFragmentInjector(Provider<GamePresenter> presenterProvider) {
    // This assert checks for null only when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayBossFragment> create(Provider<GamePresenter> presenterProvider) {
    return new PlayBossFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayBossFragment instance) {
    // Rejects a null target before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
