/*
 * Injector for the BangDanTagFrament fragment that uses PresenterModuleC under ActivityScope.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleC;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.BangDanTagFrament;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleC.class)
public interface BangDanTagFramentSubcomponent {

    /**
     * Scoped bindings are reused for as long as this subcomponent instance is kept.
     */
    void inject(BangDanTagFrament fragment);


}
