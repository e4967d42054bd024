/*
 * Wires presenters into nine fragment types for one fragment context. A Builder takes a
 * FragmentModule and an AppComponent; initialize turns the module's Activity into a cached
 * provider and wraps the app component in a pass-through DataManager provider, then for each
 * fragment builds a presenter members injector from those two, a presenter factory over that
 * injector, and a fragment injector over that factory. Each inject call forwards to the matching
 * fragment injector. The shape mirrors ActivityComponentImpl, with LookPresenter, RewardPresenter
 * and HonourPresenter wired again here as separate instances bound to this component's Activity.
 */
package com.drabenia.socialgame.joying.di.component;

import android.app.Activity;

import com.drabenia.socialgame.joying.order.presenter.GamePresenter;
import com.drabenia.socialgame.joying.order.presenter.OrderListPresenter;
import com.drabenia.socialgame.joying.order.presenter.OrderListPresenter_Factory;
import com.drabenia.socialgame.joying.order.presenter.OrderListPresenter_MembersInjector;
import com.drabenia.socialgame.joying.order.presenter.PlayHomePresenter;
import com.drabenia.socialgame.joying.order.presenter.PlayHomePresenterFactory;
import com.drabenia.socialgame.joying.order.presenter.PlayHomePresenterMembersInjector;
import com.drabenia.socialgame.joying.order.presenter.PlayPresenterFactory;
import com.drabenia.socialgame.joying.order.presenter.PlayPresenterMembersInjector;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.di.providers.FragmentModule;
import com.drabenia.socialgame.joying.di.providers.FragmentModule_ProvideActivityFactory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ChatRoomListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ChatRoomListFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatManagePresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatManagePresenter_Factory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatManagePresenter_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatMemberPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatMemberPresenterFactory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatMemberPresenterMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatRoomListPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatRoomListPresenter_Factory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ChatRoomListPresenter_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenterFactory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenterMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenterFactory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenterMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter_Factory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRedFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRedFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRoomManageFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRoomManageFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.LookFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.LookFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.MemberManageFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.MemberManageFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.WeekHonourFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.WeekHonourFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayBabyFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayBabyFragmentInjector;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayBossFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayBossFragmentInjector;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayHomeFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayHomeFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Fills MemberManageFragment from manageHelperProvider; fields are declared out of wiring
     * order, which does not matter because only initialize assigns them, in its own order.
     */
    private MembersInjector<MemberManageFragment> memberManageInjector;

    /**
     * Holds a MembersInjector, not a dagger Lazy; it fills ChatManagePresenter fields from the
     * Activity and DataManager providers, and roomManageHelperProvider builds presenters through
     * it.
     */
    private MembersInjector<ChatManagePresenter> roomManageHelperLazy;

    private Provider<ChatManagePresenter> roomManageHelperProvider;

    private MembersInjector<ChatRoomManageFragment> chatRoomManageInjector;

    /**
     * Cached through DoubleCheck, so every presenter wired by one component instance gets the same
     * Activity from FragmentModule.
     */
    private Provider<Activity> activityProvider;

    /**
     * Delegates to AppComponent.appGraph on each get; any sharing of the DataManager is decided by
     * the app component.
     */
    private Provider<DataManager> appGraphProvider;

    /**
     * PlayHomePresenter chain serving PlayHomeFragment.
     */
    private MembersInjector<PlayHomePresenter> homePresenterLazy;

    private Provider<PlayHomePresenter> homePresenterProvider;

    private MembersInjector<PlayHomeFragment> playHomeInjector;

    /**
     * Typed as GamePresenter but produced by PlayPresenterMembersInjector and PlayPresenterFactory
     * in initialize; search by those names when tracing this chain to PlayBossFragment.
     */
    private MembersInjector<GamePresenter> bossPresenterLazy;

    private Provider<GamePresenter> bossPresenterProvider;

    private MembersInjector<PlayBossFragment> playBossInjector;

    /**
     * Same presenter type as in ActivityComponentImpl, but a separate injector and factory bound
     * to this component's Activity provider; the same holds for the RewardPresenter and
     * HonourPresenter chains below.
     */
    private MembersInjector<LookPresenter> lookPresenterLazy;

    private Provider<LookPresenter> lookPresenterProvider;

    private MembersInjector<LookFragment> lookFragmentInjector;

    /**
     * RewardPresenter chain serving ChatRedFragment.
     */
    private MembersInjector<RewardPresenter> chatRedHelperLazy;

    private Provider<RewardPresenter> chatRedHelperProvider;

    private MembersInjector<ChatRedFragment> chatRedFragmentInjector;

    /**
     * HonourPresenter chain serving WeekHonourFragment.
     */
    private MembersInjector<HonourPresenter> honourHelperLazy;

    private Provider<HonourPresenter> honourHelperProvider;

    private MembersInjector<WeekHonourFragment> weekHonourInjector;

    /**
     * OrderListPresenter chain serving PlayBabyFragment.
     */
    private MembersInjector<OrderListPresenter> babyPresenterLazy;

    private Provider<OrderListPresenter> babyPresenterProvider;

    private MembersInjector<PlayBabyFragment> playBabyInjector;

    /**
     * ChatRoomListPresenter chain serving ChatRoomListFragment.
     */
    private MembersInjector<ChatRoomListPresenter> roomHelperLazy;

    private Provider<ChatRoomListPresenter> roomHelperProvider;

    private MembersInjector<ChatRoomListFragment> chatRoomListInjector;

    /**
     * ChatMemberPresenter chain whose provider feeds memberManageInjector.
     */
    private MembersInjector<ChatMemberPresenter> manageHelperLazy;

    private Provider<ChatMemberPresenter> manageHelperProvider;

    /**
     * Reachable only through Builder.build, which has already checked both inputs; the assert runs
     * only when Java assertions are enabled.
     */
    private FragmentComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Call fragmentModule and appComponent on the returned Builder, then build; both are required.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call captures provider fields as they stand:
     * activityProvider and appGraphProvider come first, then each presenter injector before its
     * factory and each factory before its fragment injector; reversing any pair would pass null
     * into the later object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Memoized, so the FragmentModule factory is asked at most once for this component
        // instance.
        this.activityProvider =
                DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
        // Wraps the app component rather than a DataManager value, deferring the appGraph call
        // until a presenter injector asks for it.
        this.appGraphProvider = new ComponentProvider(builder.appComponent);
        // Chain for PlayHomeFragment: assigning homePresenterProvider before this line would give
        // its factory a null injector.
        this.homePresenterLazy =
                PlayHomePresenterMembersInjector.create(activityProvider, appGraphProvider);
        this.homePresenterProvider = PlayHomePresenterFactory.create(homePresenterLazy);
        this.playHomeInjector =
                PlayHomeFragmentInjector.create(homePresenterProvider);
        // The boss chain uses the Play-named injector and factory to produce GamePresenter
        // instances.
        this.bossPresenterLazy =
                PlayPresenterMembersInjector.create(activityProvider, appGraphProvider);
        this.bossPresenterProvider = PlayPresenterFactory.create(bossPresenterLazy);
        this.playBossInjector =
                PlayBossFragmentInjector.create(bossPresenterProvider);
        // Same LookPresenter classes as the activity component, wired again here against the
        // fragment's Activity.
        this.lookPresenterLazy =
                LookPresenterMembersInjector.create(activityProvider, appGraphProvider);
        this.lookPresenterProvider = LookPresenterFactory.create(lookPresenterLazy);
        this.lookFragmentInjector =
                LookFragment_MembersInjector.create(lookPresenterProvider);
        // RewardPresenter chain for ChatRedFragment, built the same way as the others.
        this.chatRedHelperLazy = RewardPresenter_MembersInjector.create(activityProvider, appGraphProvider);
        this.chatRedHelperProvider = RewardPresenter_Factory.create(chatRedHelperLazy);
        this.chatRedFragmentInjector =
                ChatRedFragment_MembersInjector.create(chatRedHelperProvider);
        // HonourPresenter chain for WeekHonourFragment.
        this.honourHelperLazy =
                HonourPresenterMembersInjector.create(activityProvider, appGraphProvider);
        this.honourHelperProvider = HonourPresenterFactory.create(honourHelperLazy);
        this.weekHonourInjector =
                WeekHonourFragment_MembersInjector.create(honourHelperProvider);
        // OrderListPresenter chain feeds PlayBabyFragment rather than a Play-named presenter.
        this.babyPresenterLazy =
                OrderListPresenter_MembersInjector.create(
                        activityProvider, appGraphProvider);
        this.babyPresenterProvider = OrderListPresenter_Factory.create(babyPresenterLazy);
        this.playBabyInjector =
                PlayBabyFragmentInjector.create(babyPresenterProvider);
        // ChatRoomListPresenter chain for ChatRoomListFragment.
        this.roomHelperLazy =
                ChatRoomListPresenter_MembersInjector.create(
                        activityProvider,
                        appGraphProvider);
        this.roomHelperProvider = ChatRoomListPresenter_Factory.create(roomHelperLazy);
        this.chatRoomListInjector =
                ChatRoomListFragment_MembersInjector.create(roomHelperProvider);
        // Built before memberManageInjector is assigned even though that field is declared first;
        // assignment order here is what counts, not declaration order.
        this.manageHelperLazy =
                ChatMemberPresenterMembersInjector.create(
                        activityProvider,
                        appGraphProvider);
        this.manageHelperProvider = ChatMemberPresenterFactory.create(manageHelperLazy);
        this.memberManageInjector =
                MemberManageFragment_MembersInjector.create(manageHelperProvider);
        // ChatManagePresenter chain for ChatRoomManageFragment, the last one wired.
        this.roomManageHelperLazy =
                ChatManagePresenter_MembersInjector.create(
                        activityProvider,
                        appGraphProvider);
        this.roomManageHelperProvider = ChatManagePresenter_Factory.create(roomManageHelperLazy);
        this.chatRoomManageInjector =
                ChatRoomManageFragment_MembersInjector.create(roomManageHelperProvider);
    }

    /**
     * Each inject method forwards to the fragment injector built in initialize and keeps no
     * reference to the fragment, so one component instance can inject several fragments of the
     * same type.
     */
    @Override
    public void inject(PlayHomeFragment playHomeFragment) {
        playHomeInjector.injectMembers(playHomeFragment);
    }

    @Override
    public void inject(PlayBossFragment playBossFragment) {
        playBossInjector.injectMembers(playBossFragment);
    }

    @Override
    public void inject(LookFragment lookFragment) {
        lookFragmentInjector.injectMembers(lookFragment);
    }

    @Override
    public void inject(ChatRedFragment chatRedFragment) {
        chatRedFragmentInjector.injectMembers(chatRedFragment);
    }

    @Override
    public void inject(WeekHonourFragment weekHonourFragment) {
        weekHonourInjector.injectMembers(weekHonourFragment);
    }

    /**
     * PlayBabyFragment is served by the OrderListPresenter chain.
     */
    @Override
    public void inject(PlayBabyFragment playBabyFragment) {
        playBabyInjector.injectMembers(playBabyFragment);
    }

    @Override
    public void inject(ChatRoomListFragment chatRoomListFragment) {
        chatRoomListInjector.injectMembers(chatRoomListFragment);
    }

    /**
     * Served by the ChatMemberPresenter chain through manageHelperProvider.
     */
    @Override
    public void inject(MemberManageFragment memberManageFragment) {
        memberManageInjector.injectMembers(memberManageFragment);
    }

    /**
     * Served by the ChatManagePresenter chain through roomManageHelperProvider.
     */
    @Override
    public void inject(ChatRoomManageFragment chatRoomManageFragment) {
        chatRoomManageInjector.injectMembers(chatRoomManageFragment);
    }

    /**
     * Collects the two required inputs; each setter rejects null at once and returns this for
     * chaining.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Example: a Builder given only fragmentModule fails here with an IllegalStateException
         * naming AppComponent, and one given neither fails on FragmentModule first; with both set,
         * each call returns a new component with its own cached Activity provider.
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponentImpl(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // A null argument throws NullPointerException here, so a missing module is caught at
            // the setter rather than surfacing as a null inside a provider.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Supplies the DataManager exposed by the application component.
    private static class ComponentProvider implements Provider<DataManager> {
        /**
         * Not null-checked at construction; Builder.build guarantees it is set before this
         * provider is created.
         */
        private final AppComponent appComponent;

        ComponentProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Calls appGraph on every get instead of caching; a null result throws
         * NullPointerException with the given message rather than reaching a presenter injector.
         */
        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appGraph(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
