package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;

import dagger.internal.Preconditions;
import dagger.internal.b_2;

/**
 * Provider for the FragmentImageLoader binding; each get() calls the module method again.
 */
public final class SettingsFactory implements b_2 {

  private final AppModule module;

  @Override
  public Object b() {
    return this.get();
  }

  public SettingsFactory(AppModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  public FragmentImageLoader get() {
    return Preconditions.checkNotNull(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<FragmentImageLoader> create(AppModule module) {
    return new SettingsFactory(module);
  }
}
