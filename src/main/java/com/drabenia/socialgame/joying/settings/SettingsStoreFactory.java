package com.drabenia.socialgame.joying.settings;

/**
 * Stateless provider that hands out a new SharedPrefsSettingsStore on every b() call; the single
 * INSTANCE is shared.
 */
public final class SettingsStoreFactory implements dagger.internal.b_2 {
    private static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    @Override
    public Object b() {
        return createInstance();
    }

    public SharedPrefsSettingsStore createInstance() {
        return new SharedPrefsSettingsStore();
    }

    /**
     * Always returns the same factory object.
     */
    public static dagger.internal.b_2<SharedPrefsSettingsStore> create() {
        return INSTANCE;
    }
}
