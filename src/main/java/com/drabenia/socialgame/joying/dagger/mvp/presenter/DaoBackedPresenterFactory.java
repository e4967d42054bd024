/*
 * Dagger factory for DaoBackedPresenter. get() constructs a presenter with a view from
 * viewProvider, then lets membersInjector set its image loader and DaoSession fields. Every call
 * returns a new instance.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractV.View2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DaoBackedPresenterFactory implements Factory<DaoBackedPresenter> {
  private final MembersInjector<DaoBackedPresenter> membersInjector;

  private final Provider<View2> viewProvider;

  public DaoBackedPresenterFactory(
      MembersInjector<DaoBackedPresenter> membersInjector, Provider<View2> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DaoBackedPresenter get() {
    // If membersInjector were skipped, preferences and dao would stay null, because the
    // constructor receives only the view.
    return MembersInjectors.injectMembers(
        membersInjector, new DaoBackedPresenter(viewProvider.get()));
  }

  public static Factory<DaoBackedPresenter> create(
      MembersInjector<DaoBackedPresenter> membersInjector, Provider<View2> viewProvider) {
    return new DaoBackedPresenterFactory(membersInjector, viewProvider);
  }
}
