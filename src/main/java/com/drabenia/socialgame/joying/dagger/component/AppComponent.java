package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.ADActivityModule;
import com.drabenia.socialgame.joying.dagger.module.BangDanActivityModule;
import com.drabenia.socialgame.joying.dagger.module.BangDanTagFramentModule;
import com.drabenia.socialgame.joying.dagger.module.ChatManagerActivityModule;
import com.drabenia.socialgame.joying.dagger.module.ChatRoomManagerFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.CityActivityModule;
import com.drabenia.socialgame.joying.dagger.module.IndexChatRoomFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.LocalListFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.MemberManagerFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.ModifyAccountActivity2Module;
import com.drabenia.socialgame.joying.dagger.module.NewUserCenterActivityModule;
import com.drabenia.socialgame.joying.dagger.module.OnLineListFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.OnLineParentFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.PCFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.PlayListFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.SearchOnLineMusicActivityModule;
import com.drabenia.socialgame.joying.dagger.module.SetActivityModule;
import com.drabenia.socialgame.joying.dagger.module.ShareMusicActivityModule;
import com.drabenia.socialgame.joying.dagger.module.StartupActivityModule;
import com.drabenia.socialgame.joying.dagger.module.TagItemFragmentModule;
import com.drabenia.socialgame.joying.dagger.module.TargetBangDanFramentModule;
import com.drabenia.socialgame.joying.dagger.module.UploadMusicActivityModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Root graph; Singleton bindings live once per AppComponent instance, so the app should hold one.
 * Each factory method below takes its screen's module and returns a child subcomponent. A child
 * can reach every Singleton binding here, but bindings from one child's module are not visible to
 * its siblings. Adding a screen needs both a subcomponent and a factory method here.
 */
@Singleton
@Component()
public interface AppComponent {

    /**
     * Each call builds a new subcomponent, so ActivityScope objects are not shared between calls.
     */
    StartupActivitySubcomponent createStartupActivitySubcomponent(StartupActivityModule module);

    /**
     * Dagger requires a module instance here for any non-abstract module with state.
     */
    IndexChatRoomFragmentSubcomponent createIndexChatRoomFragmentSubcomponent(IndexChatRoomFragmentModule module);

    TagItemFragmentSubcomponent createTagItemFragmentSubcomponent(TagItemFragmentModule module);

    /**
     * One subcomponent per CityActivity; do not reuse it across instances.
     */
    CityActivitySubcomponent createCityActivitySubcomponent(CityActivityModule module);

    NewUserCenterActivitySubcomponent createNewUserCenterActivitySubcomponent(NewUserCenterActivityModule module);

    SetActivitySubcomponent createSetActivitySubcomponent(SetActivityModule module);

    ModifyAccountActivity2Subcomponent createModifyAccountActivity2Subcomponent(ModifyAccountActivity2Module module);

    /**
     * Takes ADActivityModule and returns its matching subcomponent.
     */
    ADActivitySubcomponent createADActivitySubcomponent(ADActivityModule module);

    MemberManagerFragmentSubcomponent createMemberManagerFragmentSubcomponent(MemberManagerFragmentModule module);

    /**
     * Fragment child; it still uses ActivityScope.
     */
    BangDanTagFramentSubcomponent createBangDanTagFramentSubcomponent(BangDanTagFramentModule module);

    ChatRoomManagerFragmentSubcomponent createChatRoomManagerFragmentSubcomponent(ChatRoomManagerFragmentModule module);

    ChatManagerActivitySubcomponent createChatManagerActivitySubcomponent(ChatManagerActivityModule module);

    TargetBangDanFramentSubcomponent createTargetBangDanFramentSubcomponent(TargetBangDanFramentModule module);

    /**
     * Each BangDanActivity should get its own result.
     */
    BangDanActivitySubcomponent createBangDanActivitySubcomponent(BangDanActivityModule module);

    LocalListFragmentSubcomponent createLocalListFragmentSubcomponent(LocalListFragmentModule module);

    /**
     * Subcomponent for PCFragment.
     */
    PCFragmentSubcomponent createPCFragmentSubcomponent(PCFragmentModule module);

    ShareMusicActivitySubcomponent createShareMusicActivitySubcomponent(ShareMusicActivityModule module);

    OnLineListFragmentSubcomponent createOnLineListFragmentSubcomponent(OnLineListFragmentModule module);

    OnLineParentFragmentSubcomponent createOnLineParentFragmentSubcomponent(OnLineParentFragmentModule module);

    PlayListFragmentSubcomponent createPlayListFragmentSubcomponent(PlayListFragmentModule module);

    SearchOnLineMusicActivitySubcomponent createSearchOnLineMusicActivitySubcomponent(SearchOnLineMusicActivityModule module);

    /**
     * The method name has no effect; Dagger matches on the return and parameter types.
     */
    UploadMusicActivitySubcomponent createUploadMusicActivitySubcomponent(UploadMusicActivityModule module);


}
