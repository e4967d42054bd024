/*
 * Implements Dagger's Factory for DaoSession. Every get() delegates to AppModule.provideDatabase,
 * so each call opens a new helper and session unless the caller caches the result.
 */
package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseFactory implements Factory<DaoSession> {

  private final AppModule module;

  public DatabaseFactory(AppModule module) {
    // Enforced only when JVM assertions are on.
    assert module != null;
    this.module = module;
  }

  public DaoSession get() {
    return Preconditions.checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(AppModule module) {
    return new DatabaseFactory(module);
  }
}
