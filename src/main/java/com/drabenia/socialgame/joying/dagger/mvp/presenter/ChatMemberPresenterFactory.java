/*
 * Builds ChatMemberPresenter instances for the injection graph: get() creates a presenter from the
 * view supplied by viewProvider, then runs membersInjector on it so chatApi and imageLoader are
 * filled before the instance is returned. Each get() call yields a new presenter.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatMemberContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatMemberPresenterFactory implements Factory<ChatMemberPresenter> {

  private final MembersInjector<ChatMemberPresenter> membersInjector;

  private final Provider<ChatMemberContract.View2> viewProvider;

  public ChatMemberPresenterFactory(
      MembersInjector<ChatMemberPresenter> membersInjector,
      Provider<ChatMemberContract.View2> viewProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider shows up
    // later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatMemberPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChatMemberPresenter(viewProvider.get()));
  }

  public static Factory<ChatMemberPresenter> create(
      MembersInjector<ChatMemberPresenter> membersInjector,
      Provider<ChatMemberContract.View2> viewProvider) {
    return new ChatMemberPresenterFactory(
membersInjector, viewProvider);
  }
}
