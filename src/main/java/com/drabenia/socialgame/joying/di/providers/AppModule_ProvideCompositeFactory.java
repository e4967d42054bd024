/*
 * Builds the DataManager for the graph by pulling one instance from each of three providers and
 * handing them to AppModule.provideComposite. Nothing is cached here: each get calls the providers
 * and the module again, so a single shared DataManager depends on the graph wrapping this factory
 * in the singleton scope the module asks for.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.data.factory.GiftPatchStore;
import com.drabenia.socialgame.joying.data.repository.GameApi;
import com.drabenia.socialgame.joying.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCompositeFactory implements Factory<DataManager> {
    private final AppModule module;

    private final Provider<GameApi> gameApiProvider;

    private final Provider<SettingsStore> settingsStoreProvider;

    private final Provider<GiftPatchStore> giftPatchStoreProvider;

    public AppModule_ProvideCompositeFactory(AppModule module, Provider<GameApi> gameApiProvider,
            Provider<SettingsStore> settingsStoreProvider, Provider<GiftPatchStore> giftPatchStoreProvider) {
        // These assertions run only with Java assertions enabled; otherwise a null provider
        // surfaces later as a NullPointerException inside get.
        assert module != null;
        this.module = module;
        assert gameApiProvider != null;
        this.gameApiProvider = gameApiProvider;
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
        assert giftPatchStoreProvider != null;
        this.giftPatchStoreProvider = giftPatchStoreProvider;
    }

    @Override
    public DataManager get() {
        // Arguments are fetched in parameter order: repository, settings store, then gift patch
        // store.
        return Preconditions.checkNotNull(
                module.provideComposite(gameApiProvider.get(), settingsStoreProvider.get(), giftPatchStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataManager> create(AppModule module, Provider<GameApi> gameApiProvider,
            Provider<SettingsStore> settingsStoreProvider, Provider<GiftPatchStore> giftPatchStoreProvider) {
        return new AppModule_ProvideCompositeFactory(module, gameApiProvider, settingsStoreProvider, giftPatchStoreProvider);
    }
}
