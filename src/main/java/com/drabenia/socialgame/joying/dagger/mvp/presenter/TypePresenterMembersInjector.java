/*
 * Sets the api field of a TypePresenter from apiProvider. TypePresenterFactory runs it after
 * construction; without it, every load call would hit a null api.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TypePresenterMembersInjector implements MembersInjector<TypePresenter> {
  private final Provider<ApiService> apiProvider;

  public TypePresenterMembersInjector(Provider<ApiService> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TypePresenter> create(
      Provider<ApiService> apiProvider) {
    return new TypePresenterMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(TypePresenter instance) {
    // A null target throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
