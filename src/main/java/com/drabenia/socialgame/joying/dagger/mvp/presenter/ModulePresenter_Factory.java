/*
 * Supplies AdPresenter instances for dependency injection, taking the view from a
 * ChatRoomContractA.Callback provider. Each get call builds a new AdPresenter and runs the members
 * injector on it before returning it.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractA;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ModulePresenter_Factory
    implements Factory<AdPresenter> {
  private final MembersInjector<AdPresenter> membersInjector;

  private final Provider<ChatRoomContractA.Callback> viewProvider;

  @Override
public AdPresenter get() {
    return newInstance();
  };

  public ModulePresenter_Factory(
      MembersInjector<AdPresenter> membersInjector,
      Provider<ChatRoomContractA.Callback> viewProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public AdPresenter newInstance() {
    // Construction and member injection happen in that order, so the presenter's constructor
    // cannot rely on any field-injected members.
    return MembersInjectors.injectMembers(
        membersInjector, new AdPresenter(viewProvider.get()));
  }

  public static Factory<AdPresenter> create(
      MembersInjector<AdPresenter> membersInjector,
      Provider<ChatRoomContractA.Callback> viewProvider) {
    return new ModulePresenter_Factory(membersInjector, viewProvider);
  }
}
