/*
 * Subcomponent that injects UploadMusicActivity from PresenterModuleAa, the last of the factory
 * methods on AppComponent.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleAa;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.UploadMusicActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleAa.class)
public interface UploadMusicActivitySubcomponent {

    void inject(UploadMusicActivity activity);


}
