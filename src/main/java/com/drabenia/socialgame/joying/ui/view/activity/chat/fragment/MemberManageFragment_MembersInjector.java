/*
 * Injects a MemberManageFragment by passing it, with a ChatMemberPresenter provider, to the shared
 * BaseRxFragment injector, which performs the member injection.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatMemberPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MemberManageFragment_MembersInjector implements MembersInjector<MemberManageFragment> {
  private final Provider<ChatMemberPresenter> presenterProvider;

  public MemberManageFragment_MembersInjector(Provider<ChatMemberPresenter> presenterProvider) {
    // This runs only with JVM assertions enabled, so otherwise a null provider is stored without
    // complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberManageFragment> create(
      Provider<ChatMemberPresenter> presenterProvider) {
    return new MemberManageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberManageFragment instance) {
    // A null fragment fails here with a NullPointerException, before the provider is ever passed
    // on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
