/*
 * Supplies CityActivity's members for Dagger. It holds a Provider of CityLocationPresenter, and
 * each injectMembers call passes the activity and that provider to
 * MvpActivityMembersInjector.injectPresenter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivityMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.CityLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivityMembersInjector implements MembersInjector<CityActivity> {
  private final Provider<CityLocationPresenter> presenterProvider;

  public CityActivityMembersInjector(Provider<CityLocationPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityActivity> create(
      Provider<CityLocationPresenter> presenterProvider) {
    return new CityActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
