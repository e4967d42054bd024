/*
 * Dagger MembersInjector for MvpFragment that fills the presenter field from a Provider.
 * injectMembers delegates to the instance method, which rejects a null fragment, and a static
 * overload does the same assignment with a provider supplied by the caller.
 */
package com.drabenia.socialgame.joying.dagger.mvp.base;

import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragmentMembersInjector<Presenter extends BasePresenter>
        implements MembersInjector<MvpFragment<Presenter>> {

    private Provider<Presenter> presenterProvider;

    public MvpFragmentMembersInjector(Provider<Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MvpFragment<Presenter> instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(MvpFragment<Presenter> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether fragments share a presenter depends on how
        // the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static <Presenter extends BasePresenter> void injectPresenter(
            MvpFragment<Presenter> instance, Provider<Presenter> presenterProvider) {
        // This overload does no null check, so a null fragment fails on the field write with a
        // plain NullPointerException.
        instance.presenter = presenterProvider.get();
    }
}
