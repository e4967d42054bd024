/*
 * Dagger factory for RankPresenter. Each get() builds a presenter around a view from viewProvider,
 * then runs membersInjector so that api and imageLoader are set before it is returned.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.RankContract.View2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RankPresenterFactory implements Factory<RankPresenter> {
  private final MembersInjector<RankPresenter> membersInjector;

  private final Provider<View2> viewProvider;

  public RankPresenterFactory(
      MembersInjector<RankPresenter> membersInjector, Provider<View2> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RankPresenter get() {
    // The view goes through the constructor because RankPresenter's @Inject constructor takes it.
    // The other dependencies arrive afterwards by field injection.
    return MembersInjectors.injectMembers(membersInjector, new RankPresenter(viewProvider.get()));
  }

  public static Factory<RankPresenter> create(
      MembersInjector<RankPresenter> membersInjector, Provider<View2> viewProvider) {
    return new RankPresenterFactory(membersInjector, viewProvider);
  }
}
