/*
 * Builds InputCheckPresenter instances for dependency injection. Each get call constructs a new
 * presenter with the view from viewProvider, then passes it through the members injector. Callers
 * therefore always receive a separate object.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractQ;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InputCheckPresenter_Factory
    implements Factory<InputCheckPresenter> {
  private final MembersInjector<InputCheckPresenter> membersInjector;

  private final Provider<ChatRoomContractQ.View2> viewProvider;

  @Override
public InputCheckPresenter get() {
    return newInstance();
  };

  public InputCheckPresenter_Factory(
      MembersInjector<InputCheckPresenter> membersInjector,
      Provider<ChatRoomContractQ.View2> viewProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public InputCheckPresenter newInstance() {
    // The constructor runs first with the provided view, and member injection follows on that same
    // instance before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new InputCheckPresenter(viewProvider.get()));
  }

  public static Factory<InputCheckPresenter> create(
      MembersInjector<InputCheckPresenter> membersInjector,
      Provider<ChatRoomContractQ.View2> viewProvider) {
    return new InputCheckPresenter_Factory(membersInjector, viewProvider);
  }
}
