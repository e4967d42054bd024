/*
 * Dagger factory that builds a MusicPresenter from the provided View2 and then fills its injected
 * fields through the given MembersInjector. Each get() call creates a new presenter, and create()
 * only wraps the constructor.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MusicPresenterFactory implements Factory<MusicPresenter> {
  private final MembersInjector<MusicPresenter> membersInjector;
  private final Provider<ContactContract.View2> viewProvider;

  public MusicPresenterFactory(
      MembersInjector<MusicPresenter> membersInjector,
      Provider<ContactContract.View2> viewProvider) {
    // These asserts run only with assertions enabled; without them, a null provider fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MusicPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MusicPresenter(viewProvider.get()));
  }

  public static Factory<MusicPresenter> create(
      MembersInjector<MusicPresenter> membersInjector,
      Provider<ContactContract.View2> viewProvider) {
    return new MusicPresenterFactory(membersInjector, viewProvider);
  }
}
