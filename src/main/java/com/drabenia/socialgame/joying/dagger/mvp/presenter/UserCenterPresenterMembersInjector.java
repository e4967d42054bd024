/*
 * Sets the image loader, DAO session and API service fields of a UserCenterPresenter once the
 * presenter has been constructed. Each value comes from its own provider, and the factory calls
 * this through injectMembers.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserCenterPresenterMembersInjector
    implements MembersInjector {
  private final Provider<ActivityImageLoader> activityImageLoaderProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UserCenterPresenterMembersInjector(
      Provider<ActivityImageLoader> activityImageLoaderProvider,
      Provider<DaoSession> daoSessionProvider, Provider<ApiService> apiServiceProvider) {
    // Each provider is null-checked only when Java assertions are enabled.
    assert activityImageLoaderProvider != null;
    this.activityImageLoaderProvider = activityImageLoaderProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast fails with ClassCastException for any other type.
    this.injectFields((UserCenterPresenter) instance);
  }

  public static MembersInjector<UserCenterPresenter> create(
      Provider<ActivityImageLoader> activityImageLoaderProvider, Provider<DaoSession> daoSessionProvider,
      Provider<ApiService> apiServiceProvider) {
    return new UserCenterPresenterMembersInjector(activityImageLoaderProvider, daoSessionProvider,
        apiServiceProvider);
  }

  public void injectFields(UserCenterPresenter instance) {
    if (instance == null) {
      // A null instance is rejected before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Fields are set in declaration order, and each provider is called once per injection.
      instance.activityImageLoader = this.activityImageLoaderProvider.get();
      instance.daoSession = this.daoSessionProvider.get();
      instance.apiService = this.apiServiceProvider.get();
    }
  }
}
