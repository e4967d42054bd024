/*
 * Supplies NewUserCenterActivity's members for Dagger. It keeps a Provider of UserCenterPresenter,
 * and each injectMembers call forwards the activity and that provider to
 * MvpActivityMembersInjector.injectPresenter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewUserCenterActivityMembersInjector
    implements MembersInjector<NewUserCenterActivity> {
  private final Provider<UserCenterPresenter> presenterProvider;

  public NewUserCenterActivityMembersInjector(Provider<UserCenterPresenter> presenterProvider) {
    // This assert only has effect when assertions are enabled; without them a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewUserCenterActivity> create(
      Provider<UserCenterPresenter> presenterProvider) {
    return new NewUserCenterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewUserCenterActivity instance) {
    // A null activity is refused with a NullPointerException before injectPresenter is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
