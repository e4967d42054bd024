package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.network.ApiService;

import dagger.internal.Preconditions;
import dagger.internal.b_2;

/**
 * Provider for the ApiService binding; each get() builds a new client unless the component caches
 * it.
 */
public final class ApiClientFactory implements b_2 {

  private final AppModule module;

  @Override
  public Object b() {
    return this.get();
  }

  public ApiClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ApiService get() {
    // A null client throws here with this message rather than being injected.
    return Preconditions.checkNotNull(module.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ApiService> create(AppModule module) {
    return new ApiClientFactory(module);
  }
}
