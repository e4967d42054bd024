/*
 * Builds HonourPresenter for Dagger. Each get() call creates a new presenter and runs the given
 * MembersInjector on it before returning it, so the fields are filled when the caller receives it.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HonourPresenterFactory implements Factory<HonourPresenter> {
  private final MembersInjector<HonourPresenter> provider;

  public HonourPresenterFactory(MembersInjector<HonourPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HonourPresenter get() {
    return MembersInjectors.injectMembers(provider, new HonourPresenter());
  }

  public static Factory<HonourPresenter> create(MembersInjector<HonourPresenter> provider) {
    return new HonourPresenterFactory(provider);
  }
}
