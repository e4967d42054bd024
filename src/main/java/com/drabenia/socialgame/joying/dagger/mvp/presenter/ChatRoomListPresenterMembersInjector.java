/*
 * Sets the injected repository field of a ChatRoomListPresenter to an ApiService taken from
 * apiProvider. The presenter factory runs this right after it constructs each instance.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRoomListPresenterMembersInjector implements MembersInjector<ChatRoomListPresenter> {
  private final Provider<ApiService> apiProvider;

  public ChatRoomListPresenterMembersInjector(Provider<ApiService> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ChatRoomListPresenter> create(
      Provider<ApiService> apiProvider) {
    return new ChatRoomListPresenterMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ChatRoomListPresenter instance) {
    // A null instance is refused with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = apiProvider.get();
  }
}
