/*
 * Exposes AppModule.provideApp as a Factory, returning the App the module was built with.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.base.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<App> {
    private final AppModule module;

    public AppModule_ProvideAppFactory(AppModule module) {
        // Checked only when Java assertions are on; otherwise a null module fails later, at get.
        assert module != null;
        this.module = module;
    }

    @Override
    public App get() {
        // Throws a NullPointerException if the module was built with a null App.
        return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<App> create(AppModule module) {
        return new AppModule_ProvideAppFactory(module);
    }
}
