/*
 * Fills the inherited activity and data manager fields of a PlayHomePresenter from two providers.
 * inject rejects null, then sets the activity first and the data manager second, through
 * BasePresenter_MembersInjector. injectMembers and inject do the same work, and the static create
 * builds an injector from the two providers.
 */
package com.drabenia.socialgame.joying.order.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayHomePresenterMembersInjector implements MembersInjector<PlayHomePresenter> {

    private final Provider<Activity> activityProvider;
    /**
     * Provider of the DataManager that becomes the presenter's data source for requests.
     */
    private final Provider<DataManager> appComponentProvider;

    @Override
    public void injectMembers(PlayHomePresenter playHomePresenter) {
        inject(playHomePresenter);
    }

    public PlayHomePresenterMembersInjector(Provider<Activity> activityProvider, Provider<DataManager> appComponentProvider) {
        // These asserts run only with assertions enabled, so null providers can otherwise be
        // stored.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<PlayHomePresenter> create(Provider<Activity> activityProvider, Provider<DataManager> appComponentProvider) {
        return new PlayHomePresenterMembersInjector(activityProvider, appComponentProvider);
    }

    public void inject(PlayHomePresenter playHomePresenter) {
        // Fails with a clear message rather than inside the base injector.
        if (playHomePresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Sets activity before data manager; the presenter uses activity as the toast context on
        // failures.
        BasePresenter_MembersInjector.injectActivity(playHomePresenter, activityProvider);
        BasePresenter_MembersInjector.injectDataManager(playHomePresenter, appComponentProvider);
    }
}
