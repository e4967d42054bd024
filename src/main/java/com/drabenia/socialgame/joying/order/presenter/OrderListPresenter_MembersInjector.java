/*
 * Dagger members injector that sets the activity and dataManager fields an OrderListPresenter
 * inherits, reading each value from its Provider when injectMembers is called.
 */
package com.drabenia.socialgame.joying.order.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderListPresenter_MembersInjector
    implements MembersInjector<OrderListPresenter> {
  private final Provider<Activity> activityProvider;

  /**
   * Supplies the DataManager that is passed to injectDataManager.
   */
  private final Provider<DataManager> userProvider;

  public OrderListPresenter_MembersInjector(
      Provider<Activity> activityProvider, Provider<DataManager> userProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<Activity> activityProvider, Provider<DataManager> userProvider) {
    return new OrderListPresenter_MembersInjector(activityProvider, userProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    // A null instance is refused with NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set through BasePresenter_MembersInjector helpers, the activity first and
    // then the data manager.
    BasePresenter_MembersInjector.injectActivity(instance, activityProvider);
    BasePresenter_MembersInjector.injectDataManager(instance, userProvider);
  }
}
