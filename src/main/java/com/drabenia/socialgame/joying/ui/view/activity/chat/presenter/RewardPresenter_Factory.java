/*
 * Supplies RewardPresenter instances to Dagger. get constructs the presenter and immediately runs
 * the members injector, so activity and dataManager are set before the caller sees it. create just
 * wraps the constructor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
    private final MembersInjector<RewardPresenter> rewardPresenterMembersInjector;

    public RewardPresenter_Factory(MembersInjector<RewardPresenter> rewardPresenterMembersInjector) {
        assert rewardPresenterMembersInjector != null;
        this.rewardPresenterMembersInjector = rewardPresenterMembersInjector;
    }

    @Override
    public RewardPresenter get() {
        // The returned object is the freshly constructed presenter after injection; each call to
        // get makes a new one.
        return MembersInjectors.injectMembers(rewardPresenterMembersInjector, new RewardPresenter());
    }

    public static Factory<RewardPresenter> create(MembersInjector<RewardPresenter> rewardPresenterMembersInjector) {
        return new RewardPresenter_Factory(rewardPresenterMembersInjector);
    }
}
