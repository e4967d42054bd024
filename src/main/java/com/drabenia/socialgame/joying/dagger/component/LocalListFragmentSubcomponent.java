/*
 * Dagger subcomponent for LocalListFragment, built from a PresenterModuleH instance handed to
 * AppComponent's factory method.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleH;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.LocalListFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleH.class)
public interface LocalListFragmentSubcomponent {

    void inject(LocalListFragment fragment);


}
