/*
 * Sets RewardPresenter's inherited activity and dataManager fields from the two providers by
 * calling BasePresenter_MembersInjector's static helpers. The providers are checked only by
 * asserts at construction and are kept for every later injection, so one injector can fill many
 * presenters.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import android.app.Activity;

import com.drabenia.socialgame.joying.base.rx.BasePresenter_MembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPresenter_MembersInjector implements MembersInjector<RewardPresenter> {
    private final Provider<Activity> activityProvider;
    /**
     * This provider's value becomes the dataManager used by sendReward and by loadWalletBalance's
     * setBalance call.
     */
    private final Provider<DataManager> configProvider;

    public RewardPresenter_MembersInjector(Provider<Activity> activityProvider,
                                           Provider<DataManager> configProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<RewardPresenter> create(Provider<Activity> activityProvider,
                                                          Provider<DataManager> configProvider) {
        return new RewardPresenter_MembersInjector(activityProvider, configProvider);
    }


    @Override
    public void injectMembers(RewardPresenter instance) {
        // A null target fails fast with a NullPointerException and leaves both fields unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectActivity(instance, activityProvider);
        BasePresenter_MembersInjector.injectDataManager(instance, configProvider);
    }
}
