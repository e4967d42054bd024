/*
 * Dagger factory for BasicPresenter. Each get() call takes a view from viewProvider and runs the
 * constructor with it. It then passes the new object through membersInjector and returns it, so
 * every call yields a fresh presenter.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractC.View2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BasicPresenterFactory implements Factory<BasicPresenter> {
  private final MembersInjector<BasicPresenter> membersInjector;

  private final Provider<View2> viewProvider;

  public BasicPresenterFactory(
      MembersInjector<BasicPresenter> membersInjector, Provider<View2> viewProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BasicPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BasicPresenter(viewProvider.get()));
  }

  public static Factory<BasicPresenter> create(
      MembersInjector<BasicPresenter> membersInjector, Provider<View2> viewProvider) {
    return new BasicPresenterFactory(membersInjector, viewProvider);
  }
}
