/*
 * Fills the activity and dataManager fields that ChatManagePresenter inherits from BasePresenter,
 * taking them from two providers. The work is delegated to BasePresenter_MembersInjector's static
 * helpers, which set the fields declared in the base class. Both providers are fixed at
 * construction, and one injector can fill any number of presenters.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatManagePresenter_MembersInjector implements MembersInjector<ChatManagePresenter> {
    private final Provider<Activity> activityProvider;
    /**
     * Despite its name, this provider supplies the DataManager that backs every request the
     * presenter makes.
     */
    private final Provider<DataManager> configProvider;

    public ChatManagePresenter_MembersInjector(Provider<Activity> activityProvider,
                                               Provider<DataManager> configProvider) {
        // These asserts only run when assertions are enabled, so a null provider may otherwise
        // surface later, at injection time.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<ChatManagePresenter> create(Provider<Activity> activityProvider,
                                                              Provider<DataManager> configProvider) {
        return new ChatManagePresenter_MembersInjector(activityProvider, configProvider);
    }

    @Override
    public void injectMembers(ChatManagePresenter instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectActivity(instance, activityProvider);
        // Activity is set before dataManager; they are separate fields, so nothing here needs one
        // before the other.
        BasePresenter_MembersInjector.injectDataManager(instance, configProvider);
    }
}
