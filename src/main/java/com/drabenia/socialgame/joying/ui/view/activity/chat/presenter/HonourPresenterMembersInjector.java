/*
 * Fills the injected fields of an existing HonourPresenter. injectMembers rejects a null instance,
 * then sets the base class activity and data manager through BasePresenter_MembersInjector. Last,
 * it sets the presenter's own api field from the same DataManager provider.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HonourPresenterMembersInjector implements MembersInjector<HonourPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public HonourPresenterMembersInjector(
      Provider<Activity> activityProvider, Provider<DataManager> dataManagerProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HonourPresenter> create(
      Provider<Activity> activityProvider, Provider<DataManager> dataManagerProvider) {
    return new HonourPresenterMembersInjector(activityProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(HonourPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectActivity(instance, activityProvider);
    BasePresenter_MembersInjector.injectDataManager(instance, dataManagerProvider);
    // This get() call is separate from the one made for the base class field, so whether both
    // fields hold the same DataManager depends on the provider's scope.
    instance.api = dataManagerProvider.get();
  }
}
