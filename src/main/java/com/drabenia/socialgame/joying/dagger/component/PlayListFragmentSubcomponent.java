/*
 * Dagger subcomponent that injects PlayListFragment with bindings from a PresenterModuleT passed
 * to AppComponent.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleT;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PlayListFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleT.class)
public interface PlayListFragmentSubcomponent {

    /**
     * Scoped instances are cached for this subcomponent's lifetime and reused across injections.
     */
    void inject(PlayListFragment fragment);


}
