/*
 * Dagger factory for TypePresenter. get() creates a presenter with a view from viewProvider and
 * then runs membersInjector on it, so api is set before the caller sees the object. Each call
 * returns a new instance.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractB.View2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TypePresenterFactory implements Factory<TypePresenter> {
  private final MembersInjector<TypePresenter> membersInjector;

  private final Provider<View2> viewProvider;

  public TypePresenterFactory(
      MembersInjector<TypePresenter> membersInjector, Provider<View2> viewProvider) {
    // Checked only when assertions are enabled. A null stored here fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TypePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TypePresenter(viewProvider.get()));
  }

  public static Factory<TypePresenter> create(
      MembersInjector<TypePresenter> membersInjector, Provider<View2> viewProvider) {
    return new TypePresenterFactory(membersInjector, viewProvider);
  }
}
