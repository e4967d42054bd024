/*
 * Builds ReleasePresenter for Dagger. Each get() call creates a new presenter and runs the
 * supplied MembersInjector on it, so the presenter is returned with its activity and api fields
 * set.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReleasePresenterFactory implements Factory<ReleasePresenter> {
  private final MembersInjector<ReleasePresenter> provider;

  public ReleasePresenterFactory(MembersInjector<ReleasePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ReleasePresenter get() {
    return MembersInjectors.injectMembers(provider, new ReleasePresenter());
  }

  public static Factory<ReleasePresenter> create(MembersInjector<ReleasePresenter> provider) {
    return new ReleasePresenterFactory(provider);
  }
}
