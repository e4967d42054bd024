/*
 * Dagger members injector for ADActivity. create wraps an AdPresenter provider, and injectMembers
 * delegates to injectActivity, which rejects a null activity and then passes the activity and
 * provider to MvpActivityMembersInjector.injectPresenter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.common;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.AdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ADActivity_MembersInjector implements MembersInjector<ADActivity> {
  private final Provider<AdPresenter> presenterProvider;

  public ADActivity_MembersInjector(Provider<AdPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored
    // without any check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ADActivity> create(Provider<AdPresenter> presenterProvider) {
    return new ADActivity_MembersInjector(presenterProvider);  }

  @Override
  public void injectMembers(ADActivity instance) {
    injectActivity( instance);
  }

  public void injectActivity(ADActivity adActivity){
    if (adActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(adActivity, presenterProvider);

  }
}
