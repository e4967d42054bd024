/*
 * Root Dagger component at Singleton scope that declares no modules of its own and is the parent
 * of twenty-two per-screen subcomponents. Each factory method takes the presenter module instance
 * for one screen and returns a new subcomponent built around it, so the caller decides how that
 * module is constructed. Calling a factory method twice gives two independent subcomponents whose
 * ActivityScope bindings are not shared. Every subcomponent can see this component's bindings. A
 * screen gets its dependencies by calling inject on the subcomponent it receives.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleA;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleB;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleC;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleD;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleE;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleF;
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
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleW;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleX;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleY;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleZ;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleAa;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component()
public interface AppComponent {

    StartupActivitySubcomponent createStartupActivitySubcomponent(PresenterModuleX module);

    /**
     * Fragment screens go through the same factory pattern as activities; here the module instance
     * is a PresenterModuleG.
     */
    IndexChatRoomFragmentSubcomponent createIndexChatRoomFragmentSubcomponent(PresenterModuleG module);

    TagItemFragmentSubcomponent createTagItemFragmentSubcomponent(PresenterModuleY module);

    CityActivitySubcomponent createCityActivitySubcomponent(PresenterModuleF module);

    NewUserCenterActivitySubcomponent createNewUserCenterActivitySubcomponent(PresenterModuleP module);

    SetActivitySubcomponent createSetActivitySubcomponent(PresenterModuleV module);

    ModifyAccountActivity2Subcomponent createModifyAccountActivity2Subcomponent(PresenterModuleJ module);

    /**
     * Takes PresenterModuleA and returns its matching subcomponent.
     */
    ADActivitySubcomponent createADActivitySubcomponent(PresenterModuleA module);

    MemberManagerFragmentSubcomponent createMemberManagerFragmentSubcomponent(PresenterModuleI module);

    BangDanTagFramentSubcomponent createBangDanTagFramentSubcomponent(PresenterModuleC module);

    ChatRoomManagerFragmentSubcomponent createChatRoomManagerFragmentSubcomponent(PresenterModuleE module);

    ChatManagerActivitySubcomponent createChatManagerActivitySubcomponent(PresenterModuleD module);

    TargetBangDanFramentSubcomponent createTargetBangDanFramentSubcomponent(PresenterModuleZ module);

    BangDanActivitySubcomponent createBangDanActivitySubcomponent(PresenterModuleB module);

    LocalListFragmentSubcomponent createLocalListFragmentSubcomponent(PresenterModuleH module);

    PCFragmentSubcomponent createPCFragmentSubcomponent(PresenterModuleS module);

    ShareMusicActivitySubcomponent createShareMusicActivitySubcomponent(PresenterModuleW module);

    OnLineListFragmentSubcomponent createOnLineListFragmentSubcomponent(PresenterModuleQ module);

    OnLineParentFragmentSubcomponent createOnLineParentFragmentSubcomponent(PresenterModuleR module);

    PlayListFragmentSubcomponent createPlayListFragmentSubcomponent(PresenterModuleT module);

    SearchOnLineMusicActivitySubcomponent createSearchOnLineMusicActivitySubcomponent(PresenterModuleU module);

    /**
     * The order of methods in this interface has no effect on the generated component, so new
     * factory methods can go anywhere.
     */
    UploadMusicActivitySubcomponent createUploadMusicActivitySubcomponent(PresenterModuleAa module);


}
