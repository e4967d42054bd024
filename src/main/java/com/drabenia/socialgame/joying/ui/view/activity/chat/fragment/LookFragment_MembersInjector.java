/*
 * Injects a LookFragment by passing it, with a LookPresenter provider, to the shared
 * BaseRxFragment injector, which performs the member injection.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LookFragment_MembersInjector implements MembersInjector<LookFragment> {
  private final Provider<LookPresenter> presenterProvider;

  public LookFragment_MembersInjector(Provider<LookPresenter> presenterProvider) {
    // This is enforced only when JVM assertions are enabled, so otherwise a null provider is kept
    // as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LookFragment> create(Provider<LookPresenter> presenterProvider) {
    return new LookFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LookFragment instance) {
    // A null fragment is refused with a NullPointerException before the shared injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
