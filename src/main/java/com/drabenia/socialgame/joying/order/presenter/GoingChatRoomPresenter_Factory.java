/*
 * Provides GoingChatRoomPresenter to Dagger. Each get call builds a new instance and runs the
 * stored MembersInjector on it, so every returned presenter has had its activity and data manager
 * injected.
 */
package com.drabenia.socialgame.joying.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoingChatRoomPresenter_Factory implements Factory<GoingChatRoomPresenter> {
  private final MembersInjector<GoingChatRoomPresenter> membersInjector;

  public GoingChatRoomPresenter_Factory(MembersInjector<GoingChatRoomPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GoingChatRoomPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GoingChatRoomPresenter());
  }

  public static Factory<GoingChatRoomPresenter> create(
      MembersInjector<GoingChatRoomPresenter> membersInjector) {
    return new GoingChatRoomPresenter_Factory(membersInjector);
  }
}
