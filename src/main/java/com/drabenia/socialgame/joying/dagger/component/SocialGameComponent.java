/*
 * Builds the app's object graph with Dagger: a Builder takes one AppModule, and the component
 * turns it into four app-wide providers (ApiService, DaoSession and two image loaders), each
 * wrapped so that it yields a single shared instance. For each screen, a create method returns a
 * small injector that combines those shared providers with the screen's own module. The injector
 * builds a provider chain in a fixed order: the presenter's field injector, the view, the
 * presenter, then the activity or fragment injector. Calling inject pushes the presenter into the
 * target. Builder.appModule must be called before build, or build throws.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleA;
import com.drabenia.socialgame.joying.dagger.module.ApiClientFactory;
import com.drabenia.socialgame.joying.dagger.module.AppModule;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleB;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleC;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleD;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleE;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleF;
import com.drabenia.socialgame.joying.dagger.module.DatabaseFactory;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleG;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleH;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleI;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleJ;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleP;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleQ;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleR;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleS;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleT;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleU;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleV;
import com.drabenia.socialgame.joying.dagger.module.SettingsFactory;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleW;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleX;
import com.drabenia.socialgame.joying.dagger.module.StoreFactory;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleY;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleZ;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleAa;
import com.drabenia.socialgame.joying.dagger.viewmodule.ViewModuleFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.AdPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BasicPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BasicPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPlayModePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPlayModePresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPlayModePresenter_MembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPresenter_MembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatManagePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatManagePresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatManagePresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatMemberPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatMemberPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatMemberPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatRoomListPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatRoomListPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ChatRoomListPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.CityLocationPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.CityLocationPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.DaoBackedPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.DaoBackedPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.DaoBackedPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.DaoInjectedMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.DataFieldInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.IndexChatRoomPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.IndexChatRoomPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.IndexChatRoomPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.InputCheckPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.InputCheckPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalChatPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalChatPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalChatPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalMusicPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalMusicPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.LocalMusicPresenter_MembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.ModulePresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicListPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicListPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicListPresenter_MembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicSearchPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicSearchPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicSearchPresenter_MembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.OnlineMusicPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.OnlineMusicPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.OnlineMusicPresenter_MembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.PublishPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.PublishPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.PublishPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.RankPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.RankPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.RankPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.SplashAdPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.SplashAdPresenter_Factory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.SplashAdPresenter_MembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.TypePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.TypePresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.TypePresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.UserCenterPresenter;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.UserCenterPresenterFactory;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.UserCenterPresenterMembersInjector;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractA;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractC;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractB;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BgMusicContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BundleContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatManageContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatMemberContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomHomeContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractQ;
import com.drabenia.socialgame.joying.dagger.mvp.contract.CityContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactListContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractD;
import com.drabenia.socialgame.joying.dagger.mvp.contract.MusicContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractM;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractN;
import com.drabenia.socialgame.joying.dagger.mvp.contract.RankContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.RoomListContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractP;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractV;
import com.drabenia.socialgame.joying.dagger.mvp.contract.UserCenterContract;
import com.drabenia.socialgame.joying.dagger.mvp.contract.UserInfoContract;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.SearchOnLineMusicActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.SearchOnLineMusicActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.ShareMusicActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.ShareMusicActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.UploadMusicActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.UploadMusicActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.LocalListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineParentFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PCFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PlayListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.BangDanActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.BangDanActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatManagerActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatManagerActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.SetActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.SetActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.BangDanTagFrament;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.BangDanTagFrament_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.ChatRoomManagerFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.ChatRoomManagerFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.MemberManagerFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.MemberManagerFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.TargetBangDanFragment_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.TargetBangDanFrament;
import com.drabenia.socialgame.joying.ui.view.activity.common.ADActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.ADActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.common.StartupActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.StartupActivity_MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.mine.CityActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.CityActivityMembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2MembersInjector;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivityMembersInjector;
import com.drabenia.socialgame.joying.ui.view.fragment.ChatRoomFragmentInjector;
import com.drabenia.socialgame.joying.ui.view.fragment.IndexChatRoomFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.TagItemFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Implements AppComponent by holding the four shared providers and handing out per-screen
 * injectors. The injectors are non-static inner classes and read the providers through
 * SocialGameComponent.this, so every screen injected from one component instance sees the same
 * ApiService, DaoSession and image loaders.
 */
public final class SocialGameComponent implements AppComponent {
    /**
     * Supplies the ApiService made by ApiClientFactory from the AppModule. It is set once in
     * initialize and read by the presenter field injectors of most screens, for example
     * TypePresenter, CityLocationPresenter and RankPresenter.
     */
    private Provider<ApiService> dataProvider;

    /**
     * Supplies the DaoSession made by DatabaseFactory. Because it is wrapped in DoubleCheck, every
     * presenter that receives a DaoSession through it gets the same instance.
     */
    private Provider<DaoSession> daoProvider;

    /**
     * Supplies the ActivityImageLoader made by StoreFactory. It is passed only to presenter field
     * injectors, usually together with the DaoSession provider.
     */
    private Provider<ActivityImageLoader> cacheProvider;

    /**
     * Supplies the FragmentImageLoader made by SettingsFactory. ChatMemberPresenter and
     * RankPresenter field injectors read it, and ChatRoomManagerFragment_MembersInjector receives
     * it directly, bypassing the presenter.
     */
    private Provider<FragmentImageLoader> serviceProvider;

    /**
     * Private, so Builder.build is the only way to construct the component, and build has already
     * rejected a missing AppModule before it gets here.
     */
    private SocialGameComponent(Builder builder) {
        // The assert only runs when the JVM has assertions enabled. Without them, a null builder
        // would instead fail with a NullPointerException at builder.module inside initialize.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Starting point for callers: the expected sequence is builder(), then appModule(...), then
     * build(). Each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the shared providers, but none of the objects yet. Each Factory.create captures
     * builder.module, and DoubleCheck.provider defers the module call until the first get(). It
     * then caches that result, with thread-safe double-checked locking, for every later get().
     * Only this method assigns the four fields, and it runs once, from the constructor.
     */
    private void initialize(final Builder builder) {

        // Example: if the startup screen and the city screen both resolve ApiService, the first
        // get() runs ApiClientFactory against the module, and the second returns that same cached
        // object.
        this.dataProvider = DoubleCheck.provider(ApiClientFactory.create(builder.module));

        // The AD, chat manager, music, user centre, startup and upload injectors all reference
        // this one DoubleCheck provider. A DaoSession created for one screen is therefore reused
        // by the others, not rebuilt.
        this.daoProvider = DoubleCheck.provider(DatabaseFactory.create(builder.module));

        // Wrapped like the others, so the module is asked for an ActivityImageLoader at most once
        // per component.
        this.cacheProvider = DoubleCheck.provider(StoreFactory.create(builder.module));

        // Initialised last, but the order among these four lines does not matter: each wraps only
        // the module, not another provider.
        this.serviceProvider = DoubleCheck.provider(SettingsFactory.create(builder.module));
    }

    /**
     * Each create method returns a new injector on every call and keeps no reference to it. Two
     * calls build two separate provider chains, and both still share the component's four
     * providers. The module argument is checked for null inside the injector's constructor.
     */
    @Override
    public StartupActivitySubcomponent createStartupActivitySubcomponent(PresenterModuleX module) {
        return new StartupActivityInjector(module);
    }

    @Override
    public ADActivitySubcomponent createADActivitySubcomponent(PresenterModuleA module) {
        // Passes the PresenterModuleA straight through. ADActivityInjector stores it and builds
        // the view provider from it.
        return new ADActivityInjector(module);
    }

    @Override
    public ChatManagerActivitySubcomponent createChatManagerActivitySubcomponent(PresenterModuleD module) {
        // A fresh ChatManagerActivityInjector per call, so per-screen modules from different calls
        // never mix.
        return new ChatManagerActivityInjector(module);
    }

    @Override
    public MemberManagerFragmentSubcomponent createMemberManagerFragmentSubcomponent(PresenterModuleI module) {
        // The returned injector reads the ApiService and FragmentImageLoader providers from this
        // component.
        return new MemberManagerFragmentInjector(module);
    }

    @Override
    public ChatRoomManagerFragmentSubcomponent createChatRoomManagerFragmentSubcomponent(PresenterModuleE module) {
        // The returned injector is the only one here that gives a fragment a shared provider
        // directly, not only through its presenter.
        return new ChatRoomManagerFragmentInjector(module);
    }

    @Override
    public SetActivitySubcomponent createSetActivitySubcomponent(PresenterModuleV module) {
        // SetActivityInjector uses no shared provider, so it depends only on the PresenterModuleV
        // given here.
        return new SetActivityInjector(module);
    }

    @Override
    public BangDanActivitySubcomponent createBangDanActivitySubcomponent(PresenterModuleB module) {
        // Like the set screen, the BangDan activity injector needs nothing from the AppModule
        // beyond this module.
        return new BangDanActivityInjector(module);
    }

    @Override
    public BangDanTagFramentSubcomponent createBangDanTagFramentSubcomponent(PresenterModuleC module) {
        // The subcomponent type name and the injector class name differ in spelling; they are used
        // as they stand.
        return new BangDanTagFragmentInjector(module);
    }

    @Override
    public TargetBangDanFramentSubcomponent createTargetBangDanFramentSubcomponent(PresenterModuleZ module) {
        // Returns the rank-presenter injector for TargetBangDanFrament.
        return new TargetBangDanFragmentInjector(module);
    }

    @Override
    public IndexChatRoomFragmentSubcomponent createIndexChatRoomFragmentSubcomponent(PresenterModuleG module) {
        // Returns the injector for IndexChatRoomFragment, whose presenter takes fields from the
        // ApiService provider.
        return new IndexChatRoomFragmentInjector(module);
    }

    @Override
    public TagItemFragmentSubcomponent createTagItemFragmentSubcomponent(PresenterModuleY module) {
        // Returns the injector for TagItemFragment, whose presenter takes fields from the
        // ApiService provider.
        return new TagItemFragmentInjector(module);
    }

    @Override
    public ShareMusicActivitySubcomponent createShareMusicActivitySubcomponent(PresenterModuleW module) {
        // Returns the injector for ShareMusicActivity, whose presenter takes fields from the image
        // loader and DaoSession providers.
        return new ShareMusicActivityInjector(module);
    }

    @Override
    public PlayListFragmentSubcomponent createPlayListFragmentSubcomponent(PresenterModuleT module) {
        // Returns the injector for PlayListFragment, whose presenter takes fields from the image
        // loader and DaoSession providers.
        return new PlayListFragmentInjector(module);
    }

    @Override
    public OnLineListFragmentSubcomponent createOnLineListFragmentSubcomponent(PresenterModuleQ module) {
        // Returns the injector for OnLineListFragment, whose presenter takes fields from three
        // shared providers.
        return new OnLineListFragmentInjector(module);
    }

    @Override
    public UploadMusicActivitySubcomponent createUploadMusicActivitySubcomponent(PresenterModuleAa module) {
        // PresenterModuleAa is handled exactly like the single-letter modules: stored, then turned
        // into a view provider.
        return new UploadMusicActivityInjector(module);
    }

    @Override
    public LocalListFragmentSubcomponent createLocalListFragmentSubcomponent(PresenterModuleH module) {
        // Returns the injector for LocalListFragment, whose presenter takes fields from three
        // shared providers.
        return new LocalListFragmentInjector(module);
    }

    @Override
    public PCFragmentSubcomponent createPCFragmentSubcomponent(PresenterModuleS module) {
        // Returns the injector for PCFragment, whose presenter takes fields from the image loader
        // and DaoSession providers.
        return new PCFragmentInjector(module);
    }

    @Override
    public OnLineParentFragmentSubcomponent createOnLineParentFragmentSubcomponent(PresenterModuleR module) {
        // Returns the injector for OnLineParentFragment, whose presenter takes fields from the
        // image loader and DaoSession providers.
        return new OnLineParentFragmentInjector(module);
    }

    @Override
    public SearchOnLineMusicActivitySubcomponent createSearchOnLineMusicActivitySubcomponent(PresenterModuleU module) {
        // Returns the injector for SearchOnLineMusicActivity, whose presenter takes fields from
        // three shared providers.
        return new SearchOnLineMusicActivityInjector(module);
    }

    @Override
    public NewUserCenterActivitySubcomponent createNewUserCenterActivitySubcomponent(PresenterModuleP module) {
        // Returns the injector for NewUserCenterActivity, whose presenter takes fields from three
        // shared providers.
        return new NewUserCenterActivityInjector(module);
    }

    @Override
    public CityActivitySubcomponent createCityActivitySubcomponent(PresenterModuleF module) {
        // Returns the injector for CityActivity, whose presenter takes fields from the ApiService
        // provider.
        return new CityActivityInjector(module);
    }

    @Override
    public ModifyAccountActivity2Subcomponent createModifyAccountActivity2Subcomponent(PresenterModuleJ module) {
        // The injector class name omits the trailing 2, but it implements
        // ModifyAccountActivity2Subcomponent and injects ModifyAccountActivity2.
        return new ModifyAccountActivityInjector(module);
    }

    /**
     * Collects the one required input, an AppModule. Its private constructor means instances come
     * only from SocialGameComponent.builder().
     */
    public static final class Builder {
        /**
         * Stays null until appModule is called, and build checks it before anything else is
         * created.
         */
        private AppModule module;

        private Builder() {
        }

        /**
         * Declared to return the AppComponent interface, so callers cannot reach the concrete
         * component's fields.
         */
        public AppComponent build() {
            // Example: SocialGameComponent.builder().build() with no appModule call throws
            // IllegalStateException. The message is the canonical name of AppModule followed by "
            // must be set".
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Passes the whole builder. The constructor copies nothing but reads builder.module
            // while creating the providers.
            return new SocialGameComponent(this);
        }

        /**
         * Returns this for chaining. Calling it twice replaces the earlier module, so the last one
         * set is used by build.
         */
        public Builder appModule(AppModule appModule) {
            // A null argument fails here with a NullPointerException, earlier and more precisely
            // than the later check in build.
            this.module = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Wires the ad screen: the view comes from PresenterModuleA, the presenter from
     * ModulePresenter_Factory, and the result is injected into ADActivity.
     */
    private final class ADActivityInjector implements ADActivitySubcomponent {
        /**
         * Kept only so initialize can hand it to ViewModuleFactory. It must be assigned before
         * initialize runs.
         */
        private final PresenterModuleA module;

        /**
         * Sets AdPresenter's own fields from the ActivityImageLoader and DaoSession providers, in
         * that argument order.
         */
        private MembersInjector<AdPresenter> membersInjector;

        /**
         * Built from this injector's module, so each ADActivityInjector has its own view callback
         * source.
         */
        private Provider<ChatRoomContractA.Callback> viewProvider;

        /**
         * Not wrapped in DoubleCheck. Any caching of the presenter is left to
         * ModulePresenter_Factory.
         */
        private Provider<AdPresenter> presenterProvider;

        private MembersInjector<ADActivity> injector;

        private ADActivityInjector(PresenterModuleA module) {
            // Assigned before initialize because initialize reads this.module. A null module
            // throws NullPointerException here, when the subcomponent is created rather than when
            // inject is called.
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        /**
         * The order is required: the presenter factory takes the members injector and view
         * provider, and the activity injector takes the presenter provider. Moving a line earlier
         * would capture a still-null field.
         */
        private void initialize() {

            this.membersInjector = DaoInjectedMembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Links the chain: presenter creation depends on the view provider, and its fields are
            // filled by the members injector above.
            this.presenterProvider = ModulePresenter_Factory.create(membersInjector, viewProvider);

            // ADActivity receives only the presenter. The DaoSession and image loader reach it
            // only through that presenter.
            this.injector = ADActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(ADActivity activity) {
            // Delegates to the prebuilt injector, which assigns the activity's fields on each
            // call. The same injector can be reused for several ADActivity instances.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires BangDanActivity with a BasicPresenter whose only input is the view from PresenterModuleB.
     */
    private final class BangDanActivityInjector implements BangDanActivitySubcomponent {
        /**
         * The only input of this screen's graph. No shared provider is read, so this injector
         * works the same whatever the AppModule holds.
         */
        private final PresenterModuleB module;

        /**
         * Provides the ChatRoomContractC.View2 instance that the BasicPresenter is built with.
         */
        private Provider<ChatRoomContractC.View2> viewProvider;

        private Provider<BasicPresenter> presenterProvider;

        private MembersInjector<BangDanActivity> injector;

        private BangDanActivityInjector(PresenterModuleB module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Created first because the presenter factory on the next step captures it.
            this.viewProvider = ViewModuleFactory.create(module);

            // the presenter has no injected members of its own
            this.presenterProvider = BasicPresenterFactory.create(MembersInjectors.<BasicPresenter>noOp(), viewProvider);

            // The activity gets the presenter provider that was just built from the view.
            this.injector = BangDanActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(BangDanActivity activity) {
            // Each call fills the given activity's injected fields from the presenter provider.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires BangDanTagFrament with a TypePresenter whose own fields come from the shared
     * ApiService provider and whose view comes from PresenterModuleC.
     */
    private final class BangDanTagFragmentInjector implements BangDanTagFramentSubcomponent {
        private final PresenterModuleC module;

        /**
         * Reads only the ApiService provider. The presenter gets no DaoSession or image loader.
         */
        private MembersInjector<TypePresenter> membersInjector;

        private Provider<ChatRoomContractB.View2> viewProvider;

        private Provider<TypePresenter> presenterProvider;

        private MembersInjector<BangDanTagFrament> injector;

        private BangDanTagFragmentInjector(PresenterModuleC module) {
            // Module first, then initialize, for the same reason as in every injector here:
            // initialize reads this.module.
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Must exist before TypePresenterFactory.create below, which captures it.
            this.membersInjector = TypePresenterMembersInjector.create(SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Combines field injection with the view. The presenter is produced when the fragment
            // injector asks for it.
            this.presenterProvider = TypePresenterFactory.create(membersInjector, viewProvider);

            this.injector = BangDanTagFrament_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(BangDanTagFrament frament) {
            // The parameter spelling follows the fragment type's own spelling.
            injector.injectMembers(frament);
        }
    }

    /**
     * Wires CityActivity with a CityLocationPresenter whose fields come from the shared ApiService
     * provider and whose view comes from PresenterModuleF.
     */
    private final class CityActivityInjector implements CityActivitySubcomponent {
        private final PresenterModuleF module;

        /**
         * DataFieldInjector is typed for CityLocationPresenter and reads only the ApiService
         * provider.
         */
        private MembersInjector<CityLocationPresenter> membersInjector;

        private Provider<CityContract.View2> viewProvider;

        private Provider<CityLocationPresenter> presenterProvider;

        private MembersInjector<CityActivity> injector;

        private CityActivityInjector(PresenterModuleF module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Reads the component's dataProvider through SocialGameComponent.this, so the city
            // presenter shares the same ApiService instance as the other screens.
            this.membersInjector = DataFieldInjector.create(SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Built after the view provider, because the factory takes that provider as its second
            // argument.
            this.presenterProvider = CityLocationPresenterFactory.create(membersInjector, viewProvider);

            // The activity injector depends only on the presenter provider.
            this.injector = CityActivityMembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(CityActivity activity) {
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires ChatManagerActivity with a LocalChatPresenter that takes fields from both the
     * ApiService and DaoSession providers.
     */
    private final class ChatManagerActivityInjector implements ChatManagerActivitySubcomponent {
        private final PresenterModuleD module;

        private MembersInjector<LocalChatPresenter> membersInjector;

        private Provider<ChatRoomContractD.View2> viewProvider;

        private Provider<LocalChatPresenter> presenterProvider;

        private MembersInjector<ChatManagerActivity> injector;

        private ChatManagerActivityInjector(PresenterModuleD module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // The argument order is ApiService then DaoSession, unlike the AD screen's
            // ActivityImageLoader then DaoSession. Swapping providers of different types would not
            // compile.
            this.membersInjector = LocalChatPresenterMembersInjector.create(SocialGameComponent.this.dataProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Presenter creation uses the members injector and view provider built on the two
            // lines above.
            this.presenterProvider = LocalChatPresenterFactory.create(membersInjector, viewProvider);

            this.injector = ChatManagerActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(ChatManagerActivity activity) {
            // Assigns the activity's injected fields using the chain built in initialize.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires ChatRoomManagerFragment with a ChatManagePresenter. The fragment also receives the
     * shared FragmentImageLoader provider.
     */
    private final class ChatRoomManagerFragmentInjector implements ChatRoomManagerFragmentSubcomponent {
        private final PresenterModuleE module;

        /**
         * Fills ChatManagePresenter fields from the ApiService provider only.
         */
        private MembersInjector<ChatManagePresenter> membersInjector;

        private Provider<ChatManageContract.View2> viewProvider;

        private Provider<ChatManagePresenter> presenterProvider;

        private MembersInjector<ChatRoomManagerFragment> injector;

        private ChatRoomManagerFragmentInjector(PresenterModuleE module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // First in the chain, because ChatManagePresenterFactory.create captures it.
            this.membersInjector = ChatManagePresenterMembersInjector.create(SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = ChatManagePresenterFactory.create(membersInjector, viewProvider);

            // Unlike the other screens, the fragment injector takes two providers: the presenter,
            // plus the component's FragmentImageLoader. The fragment and other users of that
            // loader therefore share one instance.
            this.injector = ChatRoomManagerFragment_MembersInjector.create(presenterProvider, SocialGameComponent.this.serviceProvider);
        }

        @Override
        public void inject(ChatRoomManagerFragment fragment) {
            // Each call sets both the presenter and the image loader fields on the given fragment.
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires IndexChatRoomFragment with an IndexChatRoomPresenter fed by the ApiService provider
     * and the view from PresenterModuleG.
     */
    private final class IndexChatRoomFragmentInjector implements IndexChatRoomFragmentSubcomponent {
        private final PresenterModuleG module;

        private MembersInjector<IndexChatRoomPresenter> membersInjector;

        private Provider<ChatRoomHomeContract.View2> viewProvider;

        private Provider<IndexChatRoomPresenter> presenterProvider;

        private MembersInjector<IndexChatRoomFragment> injector;

        private IndexChatRoomFragmentInjector(PresenterModuleG module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Reads only the ApiService provider.
            this.membersInjector = IndexChatRoomPresenterMembersInjector.create(SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // This presenter factory is named with an underscore, IndexChatRoomPresenter_Factory,
            // and is used as named.
            this.presenterProvider = IndexChatRoomPresenter_Factory.create(membersInjector, viewProvider);

            // The fragment's members injector is ChatRoomFragmentInjector from the fragment
            // package, created from the presenter provider alone.
            this.injector = ChatRoomFragmentInjector.create(presenterProvider);
        }

        @Override
        public void inject(IndexChatRoomFragment fragment) {
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires LocalListFragment with a MusicPresenter whose fields come from all three of
     * ActivityImageLoader, DaoSession and ApiService.
     */
    private final class LocalListFragmentInjector implements LocalListFragmentSubcomponent {
        private final PresenterModuleH module;

        /**
         * Takes three shared providers, in the order ActivityImageLoader, DaoSession, ApiService.
         */
        private MembersInjector<MusicPresenter> membersInjector;

        private Provider<ContactContract.View2> viewProvider;

        private Provider<MusicPresenter> presenterProvider;

        private MembersInjector<LocalListFragment> injector;

        private LocalListFragmentInjector(PresenterModuleH module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Every provider passed here is a DoubleCheck wrapper, so this presenter shares its
            // DaoSession and ApiService with every other screen's presenter.
            this.membersInjector = MusicPresenterMembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider, SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = MusicPresenterFactory.create(membersInjector, viewProvider);

            // The package-qualified name is required: a simple name LocalListFragmentInjector
            // would resolve to this inner class, not to the fragment package's injector factory.
            this.injector = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.LocalListFragmentInjector.create(presenterProvider);
        }

        @Override
        public void inject(LocalListFragment fragment) {
            // Fills the fragment's presenter field from the chain above.
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires MemberManagerFragment with a ChatMemberPresenter whose fields come from the ApiService
     * and FragmentImageLoader providers.
     */
    private final class MemberManagerFragmentInjector implements MemberManagerFragmentSubcomponent {
        private final PresenterModuleI module;

        private MembersInjector<ChatMemberPresenter> membersInjector;

        private Provider<ChatMemberContract.View2> viewProvider;

        private Provider<ChatMemberPresenter> presenterProvider;

        private MembersInjector<MemberManagerFragment> injector;

        private MemberManagerFragmentInjector(PresenterModuleI module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // One of two presenter field injectors that read serviceProvider; the other is
            // RankPresenter's. Both receive the same FragmentImageLoader instance.
            this.membersInjector = ChatMemberPresenterMembersInjector.create(SocialGameComponent.this.dataProvider, SocialGameComponent.this.serviceProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Built from the members injector and the PresenterModuleI view provider above.
            this.presenterProvider = ChatMemberPresenterFactory.create(membersInjector, viewProvider);

            // The fragment itself gets only the presenter provider.
            this.injector = MemberManagerFragment_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(MemberManagerFragment fragment) {
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires ModifyAccountActivity2 with a PublishPresenter fed by the ApiService provider and the
     * view from PresenterModuleJ.
     */
    private final class ModifyAccountActivityInjector implements ModifyAccountActivity2Subcomponent {
        private final PresenterModuleJ module;

        private MembersInjector<PublishPresenter> membersInjector;

        private Provider<UserInfoContract.View2> viewProvider;

        private Provider<PublishPresenter> presenterProvider;

        private MembersInjector<ModifyAccountActivity2> injector;

        private ModifyAccountActivityInjector(PresenterModuleJ module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Only the ApiService provider is needed for this presenter's fields.
            this.membersInjector = PublishPresenterMembersInjector.create(SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Depends on the two providers created immediately above, so it must follow them.
            this.presenterProvider = PublishPresenterFactory.create(membersInjector, viewProvider);

            this.injector = ModifyAccountActivity2MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(ModifyAccountActivity2 activity) {
            // Assigns the activity's injected fields on each call.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires NewUserCenterActivity with a UserCenterPresenter that takes fields from three shared
     * providers.
     */
    private final class NewUserCenterActivityInjector implements NewUserCenterActivitySubcomponent {
        private final PresenterModuleP module;

        private MembersInjector<UserCenterPresenter> membersInjector;

        private Provider<UserCenterContract.View2> viewProvider;

        private Provider<UserCenterPresenter> presenterProvider;

        private MembersInjector<NewUserCenterActivity> injector;

        private NewUserCenterActivityInjector(PresenterModuleP module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // The provider order is ActivityImageLoader, DaoSession, ApiService, as in the other
            // three-provider presenters here.
            this.membersInjector = UserCenterPresenterMembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider, SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Combines the field injector with the UserCenterContract view provider.
            this.presenterProvider = UserCenterPresenterFactory.create(membersInjector, viewProvider);

            this.injector = NewUserCenterActivityMembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(NewUserCenterActivity activity) {
            // Assigns the activity's presenter field from the chain built in initialize.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires OnLineListFragment with an OnlineMusicPresenter that takes fields from three shared
     * providers.
     */
    private final class OnLineListFragmentInjector implements OnLineListFragmentSubcomponent {
        private final PresenterModuleQ module;

        private MembersInjector<OnlineMusicPresenter> membersInjector;

        private Provider<MusicContract.View2> viewProvider;

        private Provider<OnlineMusicPresenter> presenterProvider;

        private MembersInjector<OnLineListFragment> injector;

        private OnLineListFragmentInjector(PresenterModuleQ module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Uses the same three shared providers as the local-list and search screens, so all
            // three music presenters share one DaoSession and one ApiService.
            this.membersInjector = OnlineMusicPresenter_MembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider, SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = OnlineMusicPresenter_Factory.create(membersInjector, viewProvider);

            // Package-qualified for the same reason as the local-list screen: the inner class
            // OnLineListFragmentInjector would otherwise shadow the fragment package's class.
            this.injector = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineListFragmentInjector.create(presenterProvider);
        }

        @Override
        public void inject(OnLineListFragment fragment) {
            // Fills the fragment's presenter field from the chain above.
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires OnLineParentFragment with a LocalMusicPresenter fed by the ActivityImageLoader and
     * DaoSession providers.
     */
    private final class OnLineParentFragmentInjector implements OnLineParentFragmentSubcomponent {
        private final PresenterModuleR module;

        private MembersInjector<LocalMusicPresenter> membersInjector;

        private Provider<ChatRoomContractM.View2> viewProvider;

        private Provider<LocalMusicPresenter> presenterProvider;

        private MembersInjector<OnLineParentFragment> injector;

        private OnLineParentFragmentInjector(PresenterModuleR module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // No ApiService here; only the image loader and DaoSession reach this presenter.
            this.membersInjector = LocalMusicPresenter_MembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = LocalMusicPresenter_Factory.create(membersInjector, viewProvider);

            // Fully qualified because this enclosing inner class has the same simple name.
            this.injector = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineParentFragmentInjector.create(presenterProvider);
        }

        @Override
        public void inject(OnLineParentFragment fragment) {
            // Fills the fragment's presenter field from the chain above.
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires PCFragment with a BgMusicPresenter fed by the ActivityImageLoader and DaoSession
     * providers.
     */
    private final class PCFragmentInjector implements PCFragmentSubcomponent {
        private final PresenterModuleS module;

        private MembersInjector<BgMusicPresenter> membersInjector;

        private Provider<ChatRoomContractN.View2> viewProvider;

        private Provider<BgMusicPresenter> presenterProvider;

        private MembersInjector<PCFragment> injector;

        private PCFragmentInjector(PresenterModuleS module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Same two providers, in the same order, as the OnLineParentFragment screen.
            this.membersInjector = BgMusicPresenter_MembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = BgMusicPresenter_Factory.create(membersInjector, viewProvider);

            // Fully qualified to reach the fragment package's PCFragmentInjector, not this inner
            // class.
            this.injector = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PCFragmentInjector.create(presenterProvider);
        }

        @Override
        public void inject(PCFragment fragment) {
            // Fills the fragment's presenter field from the chain above.
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires PlayListFragment with a MusicListPresenter fed by the ActivityImageLoader and
     * DaoSession providers.
     */
    private final class PlayListFragmentInjector implements PlayListFragmentSubcomponent {
        private final PresenterModuleT module;

        private MembersInjector<MusicListPresenter> membersInjector;

        private Provider<ContactListContract.View2> viewProvider;

        private Provider<MusicListPresenter> presenterProvider;

        private MembersInjector<PlayListFragment> injector;

        private PlayListFragmentInjector(PresenterModuleT module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Captures the shared image loader and DaoSession providers.
            this.membersInjector = MusicListPresenter_MembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = MusicListPresenter_Factory.create(membersInjector, viewProvider);

            // Package-qualified because of the inner class with the same simple name.
            this.injector = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PlayListFragmentInjector.create(presenterProvider);
        }

        @Override
        public void inject(PlayListFragment fragment) {
            // Fills the fragment's presenter field from the chain above.
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires SearchOnLineMusicActivity with a MusicSearchPresenter that takes fields from three
     * shared providers.
     */
    private final class SearchOnLineMusicActivityInjector implements SearchOnLineMusicActivitySubcomponent {
        private final PresenterModuleU module;

        private MembersInjector<MusicSearchPresenter> membersInjector;

        private Provider<ChatRoomContractP.View2> viewProvider;

        private Provider<MusicSearchPresenter> presenterProvider;

        private MembersInjector<SearchOnLineMusicActivity> injector;

        private SearchOnLineMusicActivityInjector(PresenterModuleU module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Uses the same three providers, in the same order, as the online-list presenter.
            this.membersInjector = MusicSearchPresenter_MembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider, SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Built after the view provider from PresenterModuleU, which it captures.
            this.presenterProvider = MusicSearchPresenter_Factory.create(membersInjector, viewProvider);

            this.injector = SearchOnLineMusicActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(SearchOnLineMusicActivity activity) {
            // Fills the activity's presenter field from the chain above.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires SetActivity with an InputCheckPresenter whose only input is the view from PresenterModuleV.
     */
    private final class SetActivityInjector implements SetActivitySubcomponent {
        /**
         * The only module input. Like the BangDan screen, this graph reads no provider from the
         * AppModule.
         */
        private final PresenterModuleV module;

        private Provider<ChatRoomContractQ.View2> viewProvider;

        private Provider<InputCheckPresenter> presenterProvider;

        private MembersInjector<SetActivity> injector;

        private SetActivityInjector(PresenterModuleV module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Must be assigned before the presenter factory below captures it.
            this.viewProvider = ViewModuleFactory.create(module);

            // the presenter has no injected members of its own
            this.presenterProvider = InputCheckPresenter_Factory.create(MembersInjectors.<InputCheckPresenter>noOp(), viewProvider);

            // The activity receives the presenter provider built from the view alone.
            this.injector = SetActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(SetActivity activity) {
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires ShareMusicActivity with a BgMusicPlayModePresenter fed by the ActivityImageLoader and
     * DaoSession providers.
     */
    private final class ShareMusicActivityInjector implements ShareMusicActivitySubcomponent {
        private final PresenterModuleW module;

        private MembersInjector<BgMusicPlayModePresenter> membersInjector;

        private Provider<BgMusicContract.View2> viewProvider;

        private Provider<BgMusicPlayModePresenter> presenterProvider;

        private MembersInjector<ShareMusicActivity> injector;

        private ShareMusicActivityInjector(PresenterModuleW module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Captures the shared image loader and DaoSession providers for the presenter's
            // fields.
            this.membersInjector = BgMusicPlayModePresenter_MembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Combines them with the BgMusicContract view from PresenterModuleW.
            this.presenterProvider = BgMusicPlayModePresenter_Factory.create(membersInjector, viewProvider);

            this.injector = ShareMusicActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(ShareMusicActivity activity) {
            // Fills the activity's presenter field from the chain above.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires StartupActivity with a SplashAdPresenter fed by the ApiService and DaoSession
     * providers.
     */
    private final class StartupActivityInjector implements StartupActivitySubcomponent {
        private final PresenterModuleX module;

        private MembersInjector<SplashAdPresenter> membersInjector;

        private Provider<BundleContract.View2> viewProvider;

        private Provider<SplashAdPresenter> presenterProvider;

        private MembersInjector<StartupActivity> injector;

        private StartupActivityInjector(PresenterModuleX module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // The order is ApiService then DaoSession, matching the chat manager screen rather
            // than the AD screen.
            this.membersInjector = SplashAdPresenter_MembersInjector.create(SocialGameComponent.this.dataProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Produces the presenter from the field injector and the BundleContract view.
            this.presenterProvider = SplashAdPresenter_Factory.create(membersInjector, viewProvider);

            this.injector = StartupActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(StartupActivity activity) {
            // Fills the activity's presenter field from the chain above.
            injector.injectMembers(activity);
        }
    }

    /**
     * Wires TagItemFragment with a ChatRoomListPresenter fed by the ApiService provider and the
     * view from PresenterModuleY.
     */
    private final class TagItemFragmentInjector implements TagItemFragmentSubcomponent {
        private final PresenterModuleY module;

        private MembersInjector<ChatRoomListPresenter> membersInjector;

        private Provider<RoomListContract.View2> viewProvider;

        private Provider<ChatRoomListPresenter> presenterProvider;

        private MembersInjector<TagItemFragment> injector;

        private TagItemFragmentInjector(PresenterModuleY module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Only the shared ApiService provider reaches this presenter.
            this.membersInjector = ChatRoomListPresenterMembersInjector.create(SocialGameComponent.this.dataProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = ChatRoomListPresenterFactory.create(membersInjector, viewProvider);

            // Fully qualified because the simple name TagItemFragmentInjector refers to this inner
            // class.
            this.injector = com.drabenia.socialgame.joying.ui.view.fragment.TagItemFragmentInjector.create(presenterProvider);
        }

        @Override
        public void inject(TagItemFragment fragment) {
            // Fills the fragment's presenter field from the chain above.
            injector.injectMembers(fragment);
        }
    }

    /**
     * Wires TargetBangDanFrament with a RankPresenter fed by the ApiService and
     * FragmentImageLoader providers.
     */
    private final class TargetBangDanFragmentInjector implements TargetBangDanFramentSubcomponent {
        private final PresenterModuleZ module;

        private MembersInjector<RankPresenter> membersInjector;

        private Provider<RankContract.View2> viewProvider;

        private Provider<RankPresenter> presenterProvider;

        private MembersInjector<TargetBangDanFrament> injector;

        private TargetBangDanFragmentInjector(PresenterModuleZ module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Shares the FragmentImageLoader with the member-manager presenter and the
            // chat-room-manager fragment through the same DoubleCheck provider.
            this.membersInjector = RankPresenterMembersInjector.create(SocialGameComponent.this.dataProvider, SocialGameComponent.this.serviceProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            this.presenterProvider = RankPresenterFactory.create(membersInjector, viewProvider);

            // The injector class name is spelled Fragment while the target type is spelled
            // Frament; both are used as they stand.
            this.injector = TargetBangDanFragment_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(TargetBangDanFrament frament) {
            // Fills the fragment's presenter field from the chain above.
            injector.injectMembers(frament);
        }
    }

    /**
     * Wires UploadMusicActivity with a DaoBackedPresenter fed by the ActivityImageLoader and
     * DaoSession providers.
     */
    private final class UploadMusicActivityInjector implements UploadMusicActivitySubcomponent {
        private final PresenterModuleAa module;

        private MembersInjector<DaoBackedPresenter> membersInjector;

        private Provider<ChatRoomContractV.View2> viewProvider;

        private Provider<DaoBackedPresenter> presenterProvider;

        private MembersInjector<UploadMusicActivity> injector;

        private UploadMusicActivityInjector(PresenterModuleAa module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {

            // Captures the shared image loader and DaoSession providers, in that order.
            this.membersInjector = DaoBackedPresenterMembersInjector.create(SocialGameComponent.this.cacheProvider, SocialGameComponent.this.daoProvider);

            this.viewProvider = ViewModuleFactory.create(module);

            // Built after both providers above, then handed to the activity injector.
            this.presenterProvider = DaoBackedPresenterFactory.create(membersInjector, viewProvider);

            this.injector = UploadMusicActivity_MembersInjector.create(presenterProvider);
        }

        @Override
        public void inject(UploadMusicActivity activity) {
            // Assigns the activity's presenter field. As with every injector in this component,
            // each call reuses the same provider chain built in initialize.
            injector.injectMembers(activity);
        }
    }
}
