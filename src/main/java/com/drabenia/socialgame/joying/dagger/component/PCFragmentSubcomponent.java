/*
 * ActivityScope subcomponent that supplies PCFragment with dependencies from PresenterModuleS and
 * from inherited bindings.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleS;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PCFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleS.class)
public interface PCFragmentSubcomponent {

    /**
     * Performs members injection on the given fragment and returns nothing.
     */
    void inject(PCFragment fragment);


}
