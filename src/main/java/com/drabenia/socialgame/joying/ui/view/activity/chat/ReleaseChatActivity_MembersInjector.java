/*
 * Injects a ReleasePresenter into ReleaseChatActivity. injectMembers defers to injectActivity,
 * which null-checks the activity and writes the provider's result into the presenter field that
 * the activity's loadData and click handler later call.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ReleasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReleaseChatActivity_MembersInjector implements MembersInjector<ReleaseChatActivity> {

    private final Provider<ReleasePresenter> presenterProvider;

    @Override
    public void injectMembers(ReleaseChatActivity instance) {
        injectActivity(instance);
    }

    public ReleaseChatActivity_MembersInjector(Provider<ReleasePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReleaseChatActivity> create(Provider<ReleasePresenter> presenterProvider) {
        return new ReleaseChatActivity_MembersInjector(presenterProvider);
    }

    public void injectActivity(ReleaseChatActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // This has to happen before the activity's loadData runs, because that method calls
            // presenter.loadReleaseData without a null check.
            activity.presenter = presenterProvider.get();
        }
    }
}
