package com.drabenia.socialgame.joying.settings;

/**
 * Stateless provider that hands out a new SharedPrefsSettingsStore on every get() call; the single
 * INSTANCE is shared.
 */
public final class SettingsStoreFactory implements dagger.internal.Factory<SharedPrefsSettingsStore> {
    private static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    @Override
    public SharedPrefsSettingsStore get() {
        return createInstance();
    }

    public SharedPrefsSettingsStore createInstance() {
        return new SharedPrefsSettingsStore();
    }

    /**
     * Always returns the same factory object.
     */
    public static dagger.internal.Factory<SharedPrefsSettingsStore> create() {
        return INSTANCE;
    }
}
