/*
 * Supplies EvaluateTagPresenter for Dagger. Each get call constructs a new presenter and passes it
 * through the stored MembersInjector, so the returned object has its activity and data manager
 * assigned and no instance is shared between calls.
 */
package com.drabenia.socialgame.joying.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EvaluateTagPresenter_Factory implements Factory<EvaluateTagPresenter> {
  private final MembersInjector<EvaluateTagPresenter> membersInjector;

  public EvaluateTagPresenter_Factory(MembersInjector<EvaluateTagPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EvaluateTagPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EvaluateTagPresenter());
  }

  public static Factory<EvaluateTagPresenter> create(
      MembersInjector<EvaluateTagPresenter> membersInjector) {
    return new EvaluateTagPresenter_Factory(membersInjector);
  }
}
