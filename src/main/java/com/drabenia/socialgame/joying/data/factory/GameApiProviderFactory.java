/*
 * Dagger factory for LocalGiftPatchStore: create() always returns the one static factory instance,
 * and each get() call builds a fresh store, so no store is cached between calls.
 */
package com.drabenia.socialgame.joying.data.factory;

import dagger.internal.Factory;

public final class GameApiProviderFactory implements Factory {
  private static final GameApiProviderFactory instance = new GameApiProviderFactory();

  @Override
  public Object get() {
      return newLocalGiftPatchStore();
  }

  public LocalGiftPatchStore newLocalGiftPatchStore() {
      return new LocalGiftPatchStore();
  }

  public static Factory<LocalGiftPatchStore> create() {
    return instance;
  }
}
