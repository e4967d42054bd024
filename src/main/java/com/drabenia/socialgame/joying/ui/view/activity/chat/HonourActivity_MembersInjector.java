/*
 * Gives a HonourActivity its HonourPresenter. create builds the injector around a provider, and
 * each injectMembers call goes through injectActivity, which null-checks the activity and then
 * assigns a presenter fetched from the provider.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HonourActivity_MembersInjector implements MembersInjector<HonourActivity> {

    private final Provider<HonourPresenter> presenterProvider;

    @Override
    public void injectMembers(HonourActivity instance) {
        injectActivity(instance);
    }

    public HonourActivity_MembersInjector(Provider<HonourPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HonourActivity> create(Provider<HonourPresenter> presenterProvider) {
        return new HonourActivity_MembersInjector(presenterProvider);
    }

    public void injectActivity(HonourActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called again on every injection, so whether two activities share one
            // presenter depends on how the provider is scoped.
            activity.presenter = presenterProvider.get();
        }
    }
}
