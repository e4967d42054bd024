/*
 * Supplies ModifyAccountActivity2's members for Dagger. It keeps a Provider of PublishPresenter,
 * and on each injectMembers call it hands the activity and that provider to
 * MvpActivityMembersInjector.injectPresenter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyAccountActivity2MembersInjector
    implements MembersInjector<ModifyAccountActivity2> {
  private final Provider<PublishPresenter> presenterProvider;

  public ModifyAccountActivity2MembersInjector(Provider<PublishPresenter> presenterProvider) {
    // The null check on the provider runs only with assertions enabled, so in normal runs a null
    // provider is accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyAccountActivity2> create(
      Provider<PublishPresenter> presenterProvider) {
    return new ModifyAccountActivity2MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyAccountActivity2 instance) {
    // Injecting into null fails at once with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
