/*
 * Builds LookPresenter for Dagger. Each get() call creates a new presenter through its
 * package-private constructor, which this factory can reach because it is in the same package,
 * then injects members before returning.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LookPresenterFactory implements Factory<LookPresenter> {
  private final MembersInjector<LookPresenter> provider;

  public LookPresenterFactory(MembersInjector<LookPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LookPresenter get() {
    return MembersInjectors.injectMembers(provider, new LookPresenter());
  }

  public static Factory<LookPresenter> create(MembersInjector<LookPresenter> provider) {
    return new LookPresenterFactory(provider);
  }
}
