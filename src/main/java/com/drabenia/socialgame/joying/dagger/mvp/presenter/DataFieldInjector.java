/*
 * Fills the dataManager field of a CityLocationPresenter with an ApiService taken from the held
 * provider, as Dagger's member-injection step for that presenter.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataFieldInjector implements MembersInjector<CityLocationPresenter> {
  private final Provider<ApiService> dataProvider;

  public DataFieldInjector(Provider<ApiService> dataProvider) {
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<CityLocationPresenter> create(Provider<ApiService> dataProvider) {
    return new DataFieldInjector(dataProvider);
  }

  @Override
  public void injectMembers(CityLocationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() on each call, so whether presenters share one ApiService depends on the
    // provider's scope.
    instance.dataManager = dataProvider.get();
  }
}
