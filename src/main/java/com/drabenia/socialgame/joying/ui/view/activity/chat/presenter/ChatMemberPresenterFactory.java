/*
 * Builds ChatMemberPresenter for Dagger. Each get() call constructs a new presenter and runs the
 * given MembersInjector on it before returning it, so the presenter comes back with its fields
 * already set.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatMemberPresenterFactory implements Factory<ChatMemberPresenter> {
  private final MembersInjector<ChatMemberPresenter> provider;

  public ChatMemberPresenterFactory(MembersInjector<ChatMemberPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatMemberPresenter get() {
    return MembersInjectors.injectMembers(provider, new ChatMemberPresenter());
  }

  public static Factory<ChatMemberPresenter> create(MembersInjector<ChatMemberPresenter> provider) {
    return new ChatMemberPresenterFactory(provider);
  }
}
