/*
 * Builds MusicSearchPresenter instances for dependency injection. Each get call constructs a
 * presenter from the provided view and then injects its fields. A new object results every time.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MusicSearchPresenter_Factory
    implements Factory<MusicSearchPresenter> {
  private final MembersInjector<MusicSearchPresenter> membersInjector;

  private final Provider<ChatRoomContractP.View2> viewProvider;

  @Override
public MusicSearchPresenter get() {
    return newInstance();
  };

  public MusicSearchPresenter_Factory(
      MembersInjector<MusicSearchPresenter> membersInjector,
      Provider<ChatRoomContractP.View2> viewProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public MusicSearchPresenter newInstance() {
    // Constructor injection comes first, so dataManager, daoSession and repository are null until
    // the injector runs.
    return MembersInjectors.injectMembers(
        membersInjector, new MusicSearchPresenter(viewProvider.get()));
  }

  public static Factory<MusicSearchPresenter> create(
      MembersInjector<MusicSearchPresenter> membersInjector,
      Provider<ChatRoomContractP.View2> viewProvider) {
    return new MusicSearchPresenter_Factory(membersInjector, viewProvider);
  }
}
