package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BasePresenter fields; configProvider supplies the DataManager.
 */
public final class ChatRoomListPresenter_MembersInjector implements MembersInjector<ChatRoomListPresenter> {
    private final Provider<Activity> activityProvider;
    private final Provider<DataManager> configProvider;

    public ChatRoomListPresenter_MembersInjector(Provider<Activity> activityProvider,
                                                 Provider<DataManager> configProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<ChatRoomListPresenter> create(Provider<Activity> activityProvider,
                                                                Provider<DataManager> configProvider) {
        return new ChatRoomListPresenter_MembersInjector(activityProvider, configProvider);
    }

    @Override
    public void injectMembers(ChatRoomListPresenter instance) {
        // Fails fast on a null target rather than passing it on to the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectActivity(instance, activityProvider);
        BasePresenter_MembersInjector.injectDataManager(instance, configProvider);
    }
}
