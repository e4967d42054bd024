/*
 * Builds the wiring that fills seven screen and dialog types with their presenters. A Builder
 * collects an ActivityModule and an AppComponent, and initialize then links one three-step chain
 * per screen: a presenter members injector fed by the shared Activity provider and DataManager
 * provider, a presenter factory built over that injector, and a screen injector built over that
 * factory. Each inject call just hands its target to the matching screen injector. Only initialize
 * assigns the fields, so after construction the wiring does not change.
 */
package com.drabenia.socialgame.joying.di.component;

import android.app.Activity;

import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.di.providers.ActivityModule;
import com.drabenia.socialgame.joying.di.providers.ActivityModule_ProvideActivityFactory;
import com.drabenia.socialgame.joying.order.presenter.AppealPresenter_Factory;
import com.drabenia.socialgame.joying.order.presenter.AppealPresenter_MembersInjector;
import com.drabenia.socialgame.joying.order.presenter.AppealPresenter;
import com.drabenia.socialgame.joying.order.presenter.EvaluateTagPresenter;
import com.drabenia.socialgame.joying.order.presenter.EvaluateTagPresenter_Factory;
import com.drabenia.socialgame.joying.order.presenter.EvaluateTagPresenter_MembersInjector;
import com.drabenia.socialgame.joying.order.presenter.GoingChatRoomPresenter;
import com.drabenia.socialgame.joying.order.presenter.GoingChatRoomPresenter_Factory;
import com.drabenia.socialgame.joying.order.presenter.GoingChatRoomPresenter_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.AppealActivity;
import com.drabenia.socialgame.joying.ui.view.activity.AppealActivityMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.EvaluateOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.EvaluateOrderActivityMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivityMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ChatRedPacketDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ChatRedPacketDialog_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.HonourActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.HonourActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.LookDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.LookDialog_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ReleaseChatActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ReleaseChatActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenterFactory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.HonourPresenterMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenterFactory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.LookPresenterMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ReleasePresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ReleasePresenterFactory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.ReleasePresenterMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter_Factory;
import com.drabenia.socialgame.joying.ui.view.activity.chat.presenter.RewardPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Holds a MembersInjector, not a dagger Lazy; it fills a GoingChatRoomPresenter's fields from
   * activityProvider and appGraphProvider, and presenterProvider builds presenters through it.
   */
  private MembersInjector<GoingChatRoomPresenter> presenterLazy;

  /**
   * Not wrapped in DoubleCheck, so no caching is added at this level between the factory and the
   * MainActivity injector.
   */
  private Provider<GoingChatRoomPresenter> presenterProvider;

  /**
   * Reads presenterProvider to fill a MainActivity's fields; inject(MainActivity) is its only
   * caller.
   */
  private MembersInjector<MainActivity> mainActivityInjector;

  /**
   * Same injector, factory and screen-injector pattern as the three fields above, here for
   * ReleasePresenter and ReleaseChatActivity.
   */
  private MembersInjector<ReleasePresenter> chatHelperLazy;

  private Provider<ReleasePresenter> chatHelperProvider;

  private MembersInjector<ReleaseChatActivity> releaseChatInjector;

  /**
   * RewardPresenter chain serving ChatRedPacketDialog.
   */
  private MembersInjector<RewardPresenter> chatPresenterLazy;

  private Provider<RewardPresenter> chatPresenterProvider;

  private MembersInjector<ChatRedPacketDialog> chatRedPacketInjector;

  /**
   * LookPresenter chain serving LookDialog.
   */
  private MembersInjector<LookPresenter> lookPresenterLazy;

  private Provider<LookPresenter> lookPresenterProvider;

  private MembersInjector<LookDialog> lookDialogInjector;

  /**
   * HonourPresenter chain serving HonourActivity.
   */
  private MembersInjector<HonourPresenter> honourHelperLazy;

  private Provider<HonourPresenter> honourHelperProvider;

  private MembersInjector<HonourActivity> honourInjector;

  /**
   * EvaluateTagPresenter chain serving EvaluateOrderActivity.
   */
  private MembersInjector<EvaluateTagPresenter> orderPresenterLazy;

  private Provider<EvaluateTagPresenter> orderPresenterProvider;

  private MembersInjector<EvaluateOrderActivity> evaluateOrderInjector;

  /**
   * AppealPresenter chain serving AppealActivity.
   */
  private MembersInjector<AppealPresenter> appealPresenterLazy;

  private Provider<AppealPresenter> appealPresenterProvider;

  private MembersInjector<AppealActivity> appealInjector;

  /**
   * Cached through DoubleCheck and handed to every presenter injector, so all presenters wired by
   * one component instance receive the same Activity from the ActivityModule.
   */
  private Provider<Activity> activityProvider;

  /**
   * Not cached here: each get goes back to AppComponent.appGraph, so whether the DataManager is
   * shared is decided by the app component.
   */
  private Provider<DataManager> appGraphProvider;

  /**
   * Reachable only through Builder.build, which has already checked both inputs; the assert runs
   * only when Java assertions are enabled.
   */
  private ActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Call activityModule and appComponent on the returned Builder, then build; both are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider fields as they stand at that
   * moment: activityProvider and appGraphProvider must be set first or every presenter injector
   * would get null, each presenter injector must exist before its factory, and each factory before
   * the screen injector that reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the module's Activity, so the module factory is asked at most once for
    // this component instance.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Wraps the app component itself rather than a DataManager value, so the DataManager is
    // fetched lazily on each get.
    this.appGraphProvider = new ComponentProvider(builder.appComponent);
    this.presenterLazy =
        GoingChatRoomPresenter_MembersInjector.create(activityProvider, appGraphProvider);
    this.presenterProvider = GoingChatRoomPresenter_Factory.create(presenterLazy);
    this.mainActivityInjector =
        MainActivityMembersInjector.create(presenterProvider);
    // Repeats the injector, factory, screen-injector chain for the release chat screen; the same
    // shape follows for each remaining screen.
    this.chatHelperLazy =
        ReleasePresenterMembersInjector.create(activityProvider, appGraphProvider);
    this.chatHelperProvider = ReleasePresenterFactory.create(chatHelperLazy);
    this.releaseChatInjector =
        ReleaseChatActivity_MembersInjector.create(chatHelperProvider);
    this.chatPresenterLazy =
        RewardPresenter_MembersInjector.create(activityProvider, appGraphProvider);
    this.chatPresenterProvider = RewardPresenter_Factory.create(chatPresenterLazy);
    this.chatRedPacketInjector =
        ChatRedPacketDialog_MembersInjector.create(chatPresenterProvider);
    this.lookPresenterLazy =
        LookPresenterMembersInjector.create(activityProvider, appGraphProvider);
    this.lookPresenterProvider = LookPresenterFactory.create(lookPresenterLazy);
    this.lookDialogInjector =
        LookDialog_MembersInjector.create(lookPresenterProvider);
    this.honourHelperLazy =
        HonourPresenterMembersInjector.create(activityProvider, appGraphProvider);
    this.honourHelperProvider = HonourPresenterFactory.create(honourHelperLazy);
    this.honourInjector =
        HonourActivity_MembersInjector.create(honourHelperProvider);
    this.orderPresenterLazy =
        EvaluateTagPresenter_MembersInjector.create(activityProvider, appGraphProvider);
    this.orderPresenterProvider = EvaluateTagPresenter_Factory.create(orderPresenterLazy);
    this.evaluateOrderInjector =
        EvaluateOrderActivityMembersInjector.create(orderPresenterProvider);
    this.appealPresenterLazy =
        AppealPresenter_MembersInjector.create(activityProvider, appGraphProvider);
    this.appealPresenterProvider = AppealPresenter_Factory.create(appealPresenterLazy);
    this.appealInjector =
        AppealActivityMembersInjector.create(appealPresenterProvider);
  }

  /**
   * Each inject method forwards to the screen injector built for that type in initialize; none of
   * them keeps a reference to its target, so one component instance can inject several objects of
   * the same type.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ReleaseChatActivity releaseChatActivity) {
    releaseChatInjector.injectMembers(releaseChatActivity);
  }

  @Override
  public void inject(ChatRedPacketDialog chatRedPacketDialog) {
    chatRedPacketInjector.injectMembers(chatRedPacketDialog);
  }

  @Override
  public void inject(LookDialog lookDialog) {
    lookDialogInjector.injectMembers(lookDialog);
  }

  @Override
  public void inject(HonourActivity honourActivity) {
    honourInjector.injectMembers(honourActivity);
  }

  @Override
  public void inject(EvaluateOrderActivity evaluateOrderActivity) {
    evaluateOrderInjector.injectMembers(evaluateOrderActivity);
  }

  @Override
  public void inject(AppealActivity appealActivity) {
    appealInjector.injectMembers(appealActivity);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once and returns this for
   * chaining.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() without activityModule fails on the first check
     * with an IllegalStateException naming ActivityModule, before appComponent is examined; with
     * both set, a new component is returned on every call.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here, so a missing module is caught at the
      // setter rather than inside a provider later.
      this.activityModule = Preconditions.checkNotNull(activityModule);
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
     * Not null-checked at construction; Builder.build guarantees it is set before this provider is
     * created.
     */
    private final AppComponent appComponent;

    ComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appGraph on every get instead of caching; a null result throws NullPointerException
     * with the given message rather than passing null into a presenter injector.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.appGraph(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
