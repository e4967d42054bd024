/*
 * Activity-scoped subcomponent that wires SearchOnLineMusicActivity from PresenterModuleU plus its
 * parent component's bindings.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleU;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.SearchOnLineMusicActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleU.class)
public interface SearchOnLineMusicActivitySubcomponent {

    void inject(SearchOnLineMusicActivity activity);


}
