/*
 * Builds MusicListPresenter instances for dependency injection. Each get call creates a new
 * presenter from the provided view and then fills its fields through the members injector. No
 * instance is cached, so every call returns a fresh object.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MusicListPresenter_Factory
    implements Factory<MusicListPresenter> {
  private final MembersInjector<MusicListPresenter> membersInjector;

  private final Provider<ContactListContract.View2> viewProvider;

  @Override
public MusicListPresenter get() {
    return newInstance();
  };

  public MusicListPresenter_Factory(
      MembersInjector<MusicListPresenter> membersInjector,
      Provider<ContactListContract.View2> viewProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public MusicListPresenter newInstance() {
    // The view is set through the constructor before dataManager and daoSession are injected, so
    // neither is usable inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new MusicListPresenter(viewProvider.get()));
  }

  public static Factory<MusicListPresenter> create(
      MembersInjector<MusicListPresenter> membersInjector,
      Provider<ContactListContract.View2> viewProvider) {
    return new MusicListPresenter_Factory(membersInjector, viewProvider);
  }
}
