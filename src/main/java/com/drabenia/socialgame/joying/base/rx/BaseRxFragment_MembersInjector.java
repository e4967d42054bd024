package com.drabenia.socialgame.joying.base.rx;

import javax.inject.Provider;

/**
 * Fills the presenter of a BaseRxFragment; the fragments' own injectors call this.
 */
public final class BaseRxFragment_MembersInjector {

    private BaseRxFragment_MembersInjector() {
    }

    public static <P extends Presenter> void injectFragment(BaseRxFragment<P, ?> instance,
                                                            Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
