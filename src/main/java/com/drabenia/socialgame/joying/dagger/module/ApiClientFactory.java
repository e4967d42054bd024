/*
 * Implements Dagger's Factory for ApiService. Every get() call invokes AppModule.provideApiClient
 * again, so each call builds a new ApiClient. A null result throws NullPointerException.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApiClientFactory implements Factory<ApiService> {

  private final AppModule module;

  public ApiClientFactory(AppModule module) {
    // The assert only runs when JVM assertions are enabled, so a null module is normally accepted
    // here.
    assert module != null;
    this.module = module;
  }

  public ApiService get() {
    return Preconditions.checkNotNull(module.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(AppModule module) {
    return new ApiClientFactory(module);
  }
}
