/*
 * Fills the BasePresenter fields of an AppealPresenter from two providers, one for the Activity
 * and one for the DataManager, by delegating to BasePresenter_MembersInjector;
 * AppealPresenter_Factory runs it right after construction.
 */
package com.drabenia.socialgame.joying.order.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppealPresenter_MembersInjector implements MembersInjector<AppealPresenter> {
  private final Provider<Activity> activityProvider;
  private final Provider<DataManager> appProvider;

  public AppealPresenter_MembersInjector(Provider<Activity> activityProvider,
      Provider<DataManager> appProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as it is.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<AppealPresenter> create(Provider<Activity> activityProvider,
      Provider<DataManager> appProvider) {
    return new AppealPresenter_MembersInjector(activityProvider, appProvider);
  }

  @Override
  public void injectMembers(AppealPresenter instance) {
    // Fails fast on a null instance, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectActivity(instance, activityProvider);
    BasePresenter_MembersInjector.injectDataManager(instance, appProvider);
  }
}
