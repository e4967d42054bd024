/*
 * Dagger factory that returns a new CityLocationPresenter on every get. It builds the presenter
 * with the view from the provider, then passes it to the members injector for its injected fields.
 * create is a static wrapper around the constructor.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.contract.CityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityLocationPresenterFactory implements Factory<CityLocationPresenter> {
    private final MembersInjector<CityLocationPresenter> membersInjector;

    private final Provider<CityContract.View2> presenterProvider;

    public CityLocationPresenterFactory(MembersInjector<CityLocationPresenter> membersInjector, Provider<CityContract.View2> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // without a check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CityLocationPresenter get() {
        // The presenter is constructed first and field-injected afterwards, so dataManager is
        // unset while its constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new CityLocationPresenter(presenterProvider.get()));

    }

    public static Factory<CityLocationPresenter> create(MembersInjector<CityLocationPresenter> membersInjector, Provider<CityContract.View2> presenterProvider) {
        return new CityLocationPresenterFactory(membersInjector, presenterProvider);
    }
}
