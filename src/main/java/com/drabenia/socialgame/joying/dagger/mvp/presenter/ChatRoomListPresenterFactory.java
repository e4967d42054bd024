/*
 * Dagger factory for ChatRoomListPresenter, bound to the RoomListContract view. get() builds a new
 * presenter from a freshly provided view, then fills its injected fields through membersInjector
 * before returning it.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.RoomListContract.View2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChatRoomListPresenterFactory implements Factory<ChatRoomListPresenter> {
  private final MembersInjector<ChatRoomListPresenter> membersInjector;

  private final Provider<View2> viewProvider;

  public ChatRoomListPresenterFactory(
      MembersInjector<ChatRoomListPresenter> membersInjector, Provider<View2> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatRoomListPresenter get() {
    // Field injection needs an existing instance, so the constructor runs first. injectMembers
    // then returns that same presenter with its fields set.
    return MembersInjectors.injectMembers(
        membersInjector, new ChatRoomListPresenter(viewProvider.get()));
  }

  public static Factory<ChatRoomListPresenter> create(
      MembersInjector<ChatRoomListPresenter> membersInjector, Provider<View2> viewProvider) {
    return new ChatRoomListPresenterFactory(membersInjector, viewProvider);
  }
}
