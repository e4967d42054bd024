/*
 * Turns a SharedPrefsSettingsStore from the graph into the SettingsStore interface through
 * AppModule.provideServiceE. Every get calls the provider again, so a single shared store relies
 * on the singleton scope the graph places around this factory.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.settings.SettingsStore;
import com.drabenia.socialgame.joying.settings.SharedPrefsSettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideServiceEFactory implements Factory<SettingsStore> {
    private final AppModule module;

    private final Provider<SharedPrefsSettingsStore> settingsStoreProvider;

    public AppModule_ProvideServiceEFactory(AppModule module, Provider<SharedPrefsSettingsStore> settingsStoreProvider) {
        assert module != null;
        this.module = module;
        // Asserted only when assertions are enabled; a null provider otherwise fails at the first
        // get.
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public SettingsStore get() {
        return Preconditions.checkNotNull(module.provideServiceE(settingsStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsStore> create(AppModule module, Provider<SharedPrefsSettingsStore> settingsStoreProvider) {
        return new AppModule_ProvideServiceEFactory(module, settingsStoreProvider);
    }
}
