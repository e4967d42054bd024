/*
 * Builds AppealPresenter instances for Dagger. Each get call creates a fresh presenter and runs
 * the stored MembersInjector on it, so every returned instance already has its activity and data
 * manager set.
 */
package com.drabenia.socialgame.joying.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppealPresenter_Factory implements Factory<AppealPresenter> {
  private final MembersInjector<AppealPresenter> membersInjector;

  public AppealPresenter_Factory(MembersInjector<AppealPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppealPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AppealPresenter());
  }

  public static Factory<AppealPresenter> create(
      MembersInjector<AppealPresenter> membersInjector) {
    return new AppealPresenter_Factory(membersInjector);
  }
}
