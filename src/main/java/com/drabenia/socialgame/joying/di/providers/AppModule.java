/*
 * Binds each interface of the data layer to one concrete class and builds the DataManager from the
 * three bound services. Every binding is a singleton, so all injection points share one
 * repository, one settings store and one gift patch store, and the DataManager is built once from
 * those same instances.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.data.factory.GiftPatchStore;
import com.drabenia.socialgame.joying.data.factory.LocalGiftPatchStore;
import com.drabenia.socialgame.joying.data.repository.GameApi;
import com.drabenia.socialgame.joying.data.repository.GameApiImpl;
import com.drabenia.socialgame.joying.settings.SettingsStore;
import com.drabenia.socialgame.joying.settings.SharedPrefsSettingsStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application bindings of the di graph: the App, the repository, the settings store, the gift
 * patch store and the DataManager that joins the last three.
 */
@Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public App provideApp() {
        return app;
    }

    @Provides
    @Singleton
    public GameApi provideServiceB(GameApiImpl gameApi) {
        // Returns the injected implementation unchanged; the graph builds GameApiImpl itself, so
        // swapping the implementation only means changing this parameter type.
        return gameApi;
    }

    @Provides
    @Singleton
    public SettingsStore provideServiceE(SharedPrefsSettingsStore settingsStore) {
        return settingsStore;
    }

    @Provides
    @Singleton
    public GiftPatchStore provideServiceA(LocalGiftPatchStore giftPatchStore) {
        return giftPatchStore;
    }

    @Provides
    @Singleton
    public DataManager provideComposite(GameApi gameApi, SettingsStore settingsStore, GiftPatchStore giftPatchStore) {
        return new DataManager(gameApi, settingsStore, giftPatchStore);
    }
}
