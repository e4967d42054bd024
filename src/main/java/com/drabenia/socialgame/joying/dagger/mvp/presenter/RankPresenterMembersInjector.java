/*
 * Sets a RankPresenter's api and imageLoader fields from their providers, fetching fresh values on
 * every call. The factory applies it after construction, so neither field is usable inside the
 * constructor.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.network.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankPresenterMembersInjector implements MembersInjector<RankPresenter> {
  private final Provider<ApiService> apiProvider;

  private final Provider<FragmentImageLoader> imageLoaderProvider;

  public RankPresenterMembersInjector(
      Provider<ApiService> apiProvider, Provider<FragmentImageLoader> imageLoaderProvider) {
    // Providers are checked by assert only when assertions are enabled. Otherwise a null one
    // throws later, inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RankPresenter> create(
      Provider<ApiService> apiProvider, Provider<FragmentImageLoader> imageLoaderProvider) {
    return new RankPresenterMembersInjector(apiProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RankPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // api is set before imageLoader, so if apiProvider throws, both fields stay unset.
    instance.api = apiProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
