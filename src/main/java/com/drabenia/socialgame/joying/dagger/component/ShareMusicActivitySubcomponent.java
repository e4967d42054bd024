/*
 * Dagger subcomponent for ShareMusicActivity, built around a caller-supplied PresenterModuleW
 * instance.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleW;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.ShareMusicActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleW.class)
public interface ShareMusicActivitySubcomponent {

    /**
     * Injects the activity's members; scoped bindings are shared only within this subcomponent
     * instance.
     */
    void inject(ShareMusicActivity activity);


}
