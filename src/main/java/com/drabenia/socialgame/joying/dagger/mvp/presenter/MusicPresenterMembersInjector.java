/*
 * Dagger members injector that sets MusicPresenter's package-private imageLoader, daoSession and
 * apiClient fields from three providers. MusicPresenterFactory runs it right after constructing
 * the presenter, so these fields are null inside the constructor and usable only afterwards.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MusicPresenterMembersInjector implements MembersInjector<MusicPresenter> {
  private final Provider<ActivityImageLoader> imageLoaderProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<ApiService> apiClientProvider;

  public MusicPresenterMembersInjector(
      Provider<ActivityImageLoader> imageLoaderProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ApiService> apiClientProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<MusicPresenter> create(
      Provider<ActivityImageLoader> imageLoaderProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ApiService> apiClientProvider) {
    return new MusicPresenterMembersInjector(
        imageLoaderProvider, daoSessionProvider, apiClientProvider);
  }

  @Override
  public void injectMembers(MusicPresenter instance) {
    // A null instance fails at once with a descriptive message instead of a bare
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.imageLoader = imageLoaderProvider.get();
    instance.daoSession = daoSessionProvider.get();
    instance.apiClient = apiClientProvider.get();
  }
}
