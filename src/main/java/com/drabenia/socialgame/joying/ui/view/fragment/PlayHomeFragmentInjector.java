/*
 * Supplies PlayHomeFragment with a PlayHomePresenter through Dagger's MembersInjector. The
 * provider kept from construction is passed on, unresolved, to
 * BaseRxFragment_MembersInjector.injectFragment whenever injectMembers is called.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.order.presenter.PlayHomePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PlayHomeFragmentInjector implements MembersInjector<PlayHomeFragment> {
  private final Provider<PlayHomePresenter> presenterProvider;

  public PlayHomeFragmentInjector(Provider<PlayHomePresenter> presenterProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayHomeFragment> create(Provider<PlayHomePresenter> presenterProvider) {
    return new PlayHomeFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayHomeFragment instance) {
    // Rejects a null target before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
