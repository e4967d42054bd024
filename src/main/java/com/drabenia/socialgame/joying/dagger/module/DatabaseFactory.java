package com.drabenia.socialgame.joying.dagger.module;

import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.internal.Preconditions;
import dagger.internal.b_2;

/**
 * Provider for the DaoSession binding; each get() reopens the database unless the component caches
 * the result.
 */
public final class DatabaseFactory implements b_2 {

  private final AppModule module;

  @Override
  public Object b() {
    return this.get();
  }

  public DatabaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public DaoSession get() {
    // A null session throws here with this message rather than being injected.
    return Preconditions.checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<DaoSession> create(AppModule module) {
    return new DatabaseFactory(module);
  }
}
