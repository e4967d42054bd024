/*
 * Injects a ChatRoomManageFragment by passing it, with a ChatManagePresenter provider, to the
 * shared BaseRxFragment injector, which performs the actual member injection.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.fragment;

import com.drabenia.socialgame.joying.base.rx.BaseRxFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatManagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRoomManageFragment_MembersInjector implements MembersInjector<ChatRoomManageFragment> {
  private final Provider<ChatManagePresenter> presenterProvider;

  public ChatRoomManageFragment_MembersInjector(Provider<ChatManagePresenter> presenterProvider) {
    // This check is active only with JVM assertions on, so otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * This static factory matches the constructor, and each call wraps the given provider in a new
   * injector.
   */
  public static MembersInjector<ChatRoomManageFragment> create(Provider<ChatManagePresenter> presenterProvider) {
    return new ChatRoomManageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatRoomManageFragment instance) {
    // A null target fails here with a NullPointerException, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxFragment_MembersInjector.injectFragment(instance, presenterProvider);
  }
}
