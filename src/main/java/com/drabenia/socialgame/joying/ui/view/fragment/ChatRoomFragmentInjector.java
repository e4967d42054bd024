/*
 * Supplies IndexChatRoomFragment with its IndexChatRoomPresenter through Dagger's MembersInjector.
 * The provider captured at construction is handed to the MvpFragmentMembersInjector helper on
 * every injectMembers call.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpFragmentMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.IndexChatRoomPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatRoomFragmentInjector implements MembersInjector<IndexChatRoomFragment> {
  private final Provider<IndexChatRoomPresenter> presenterProvider;

  public ChatRoomFragmentInjector(Provider<IndexChatRoomPresenter> presenterProvider) {
    // The null check is an assert, so it runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IndexChatRoomFragment> create(Provider<IndexChatRoomPresenter> presenterProvider) {
    return new ChatRoomFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IndexChatRoomFragment instance) {
    // A null fragment fails fast, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
