/*
 * Implements Dagger's Factory for ActivityImageLoader. Every get() calls AppModule.provideCache,
 * so each call yields a new loader unless the caller caches it.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StoreFactory implements Factory<ActivityImageLoader> {

  private final AppModule module;

  public StoreFactory(AppModule module) {
    // Enforced only when JVM assertions are on; otherwise a null module fails later, inside get().
    assert module != null;
    this.module = module;
  }

  public ActivityImageLoader get() {
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityImageLoader> create(AppModule module) {
    return new StoreFactory(module);
  }
}
