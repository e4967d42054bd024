/*
 * Dagger members injector for StartupActivity. injectMembers goes through injectActivity, which
 * throws NullPointerException for a null activity and otherwise passes the activity and the
 * SplashAdPresenter provider to MvpActivityMembersInjector.injectPresenter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.SplashAdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<SplashAdPresenter> presenterProvider;


  public StartupActivity_MembersInjector(Provider<SplashAdPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider can be stored without
    // any check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartupActivity> create(Provider<SplashAdPresenter> presenterProvider) {
    return new StartupActivity_MembersInjector(presenterProvider);  }

  @Override
  public void injectMembers(StartupActivity instance) {
    injectActivity( instance);
  }

  /**
   * Public, so it can be called directly; it does the same work as injectMembers.
   */
  public void injectActivity(StartupActivity activity){
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(activity, presenterProvider);
  }
}
