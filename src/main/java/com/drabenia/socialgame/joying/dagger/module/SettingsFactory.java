/*
 * Implements Dagger's Factory for FragmentImageLoader. Every get() calls
 * AppModule.provideSettings, so each call yields a new loader unless the caller caches it.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory<FragmentImageLoader> {

  private final AppModule module;

  public SettingsFactory(AppModule module) {
    // Enforced only when JVM assertions are on; otherwise a null module fails later, inside get().
    assert module != null;
    this.module = module;
  }

  public FragmentImageLoader get() {
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentImageLoader> create(AppModule module) {
    return new SettingsFactory(module);
  }
}
