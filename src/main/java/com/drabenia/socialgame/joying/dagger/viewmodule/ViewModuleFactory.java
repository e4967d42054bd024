/*
 * Factory around a ViewModule that returns the module's view on each get. If the module holds
 * null, Preconditions.checkNotNull throws a NullPointerException.
 */
package com.drabenia.socialgame.joying.dagger.viewmodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleFactory<VIEW> implements Factory<VIEW> {
    private final ViewModule<VIEW> module;

    public ViewModuleFactory(ViewModule<VIEW> module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public VIEW get(){
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper; it does the same as the constructor.
     */
    public static <VIEW> Factory<VIEW> create(ViewModule<VIEW> module){
        return new ViewModuleFactory<VIEW>(module);
    }

}
