/*
 * Subcomponent that injects IndexChatRoomFragment using PresenterModuleG and the parent
 * component's bindings.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleG;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.fragment.IndexChatRoomFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleG.class)
public interface IndexChatRoomFragmentSubcomponent {

    /**
     * Each call injects the given fragment; scoped objects are shared across calls on the same
     * subcomponent.
     */
    void inject(IndexChatRoomFragment fragment);


}
