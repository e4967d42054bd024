/*
 * Turns a LocalGiftPatchStore from the graph into the GiftPatchStore interface by passing it
 * through AppModule.provideServiceA. Each get asks the provider again, so sharing one store relies
 * on the singleton scope around this factory.
 */
package com.drabenia.socialgame.joying.di.providers;

import com.drabenia.socialgame.joying.data.factory.GiftPatchStore;
import com.drabenia.socialgame.joying.data.factory.LocalGiftPatchStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideServiceAFactory implements Factory<GiftPatchStore> {
    private final AppModule module;

    private final Provider<LocalGiftPatchStore> giftPatchStoreProvider;

    public AppModule_ProvideServiceAFactory(AppModule module, Provider<LocalGiftPatchStore> giftPatchStoreProvider) {
        assert module != null;
        this.module = module;
        assert giftPatchStoreProvider != null;
        this.giftPatchStoreProvider = giftPatchStoreProvider;
    }

    @Override
    public GiftPatchStore get() {
        // A null from the provider or the module stops here with a NullPointerException and this
        // message.
        return Preconditions.checkNotNull(module.provideServiceA(giftPatchStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftPatchStore> create(AppModule module, Provider<LocalGiftPatchStore> giftPatchStoreProvider) {
        return new AppModule_ProvideServiceAFactory(module, giftPatchStoreProvider);
    }
}
