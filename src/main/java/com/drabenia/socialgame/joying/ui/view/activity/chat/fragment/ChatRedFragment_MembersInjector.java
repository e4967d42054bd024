/*
 * Injects a ChatRedFragment by passing it, with a RewardPresenter provider, to the shared
 * BaseRxFragment injector. Its presenter therefore arrives through the base-class injection path
 * and not through fields set here.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRedFragment_MembersInjector implements MembersInjector<ChatRedFragment> {
  private final Provider<RewardPresenter> presenterProvider;

  public ChatRedFragment_MembersInjector(Provider<RewardPresenter> presenterProvider) {
    // This assert runs only when JVM assertions are enabled, so otherwise a null provider is not
    // rejected at construction.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatRedFragment> create(Provider<RewardPresenter> presenterProvider) {
    return new ChatRedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatRedFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is ever used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
