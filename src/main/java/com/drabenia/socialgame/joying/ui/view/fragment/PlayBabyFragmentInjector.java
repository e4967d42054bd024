/*
 * Supplies PlayBabyFragment with an OrderListPresenter through Dagger's MembersInjector. The
 * provider captured at construction is passed on, unresolved, to
 * BaseRxFragment_MembersInjector.injectFragment at each injection.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.order.presenter.OrderListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PlayBabyFragmentInjector implements MembersInjector<PlayBabyFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public PlayBabyFragmentInjector(Provider<OrderListPresenter> presenterProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayBabyFragment> create(Provider<OrderListPresenter> presenterProvider) {
    return new PlayBabyFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayBabyFragment instance) {
    // Rejects a null target before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
