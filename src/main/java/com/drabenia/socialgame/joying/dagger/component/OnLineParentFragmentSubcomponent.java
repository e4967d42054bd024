/*
 * Subcomponent that injects OnLineParentFragment from PresenterModuleR under ActivityScope, which
 * differs from the parent's Singleton scope.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleR;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineParentFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleR.class)
public interface OnLineParentFragmentSubcomponent {

    void inject(OnLineParentFragment fragment);


}
