/*
 * Injects the base presenter's activity and data manager into a GamePresenter from two providers.
 * inject throws on a null presenter, then sets the activity before the data manager through
 * BasePresenter_MembersInjector. injectMembers simply calls inject, and create builds an injector
 * from the two providers.
 */
package com.drabenia.socialgame.joying.order.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayPresenterMembersInjector implements MembersInjector<GamePresenter> {

    private final Provider<Activity> activityProvider;
    /**
     * Supplies the DataManager that the injected presenter uses.
     */
    private final Provider<DataManager> appComponentProvider;

    @Override
    public void injectMembers(GamePresenter gamePresenter) {
        inject(gamePresenter);
    }

    public PlayPresenterMembersInjector(Provider<Activity> activityProvider, Provider<DataManager> appComponentProvider) {
        // Null checks here depend on assertions being enabled at runtime.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<GamePresenter> create(Provider<Activity> activityProvider, Provider<DataManager> appComponentProvider) {
        return new PlayPresenterMembersInjector(activityProvider, appComponentProvider);
    }

    public void inject(GamePresenter gamePresenter) {
        // Explicit null check so the failure names the cause before any provider is used.
        if (gamePresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The same two base-presenter fields are injected as for the play-home presenter, in the
        // same order.
        BasePresenter_MembersInjector.injectActivity(gamePresenter, activityProvider);
        BasePresenter_MembersInjector.injectDataManager(gamePresenter, appComponentProvider);
    }
}
