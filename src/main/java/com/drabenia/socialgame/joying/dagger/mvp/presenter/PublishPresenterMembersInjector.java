/*
 * Fills the @Inject field of an already built PublishPresenter with an ApiService from its
 * provider. The factory calls this after the constructor has run.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.network.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PublishPresenterMembersInjector
    implements MembersInjector {
  private final Provider<ApiService> apiServiceProvider;

  public PublishPresenterMembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked: an instance that is not a PublishPresenter throws ClassCastException.
    this.injectFields((PublishPresenter) instance);
  }

  public static MembersInjector<PublishPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new PublishPresenterMembersInjector(apiServiceProvider);
  }

  public void injectFields(PublishPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The provider is asked anew on each injection, so whether presenters share one ApiService
      // depends on that provider.
      instance.apiService = this.apiServiceProvider.get();
    }
  }
}
