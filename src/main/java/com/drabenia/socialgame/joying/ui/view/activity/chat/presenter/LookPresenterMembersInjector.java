/*
 * Fills the inherited fields of an existing LookPresenter. Because LookPresenter declares no
 * injected fields of its own, injectMembers only sets the base class activity and data manager
 * through BasePresenter_MembersInjector, after rejecting a null instance.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The DataManager provider here serves only the base class field.
 */
public final class LookPresenterMembersInjector implements MembersInjector<LookPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public LookPresenterMembersInjector(
      Provider<Activity> activityProvider, Provider<DataManager> dataManagerProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LookPresenter> create(
      Provider<Activity> activityProvider, Provider<DataManager> dataManagerProvider) {
    return new LookPresenterMembersInjector(activityProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(LookPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectActivity(instance, activityProvider);
    BasePresenter_MembersInjector.injectDataManager(instance, dataManagerProvider);
  }
}
