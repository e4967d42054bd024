/*
 * Dagger subcomponent that injects TagItemFragment from PresenterModuleY plus its parent's
 * bindings.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleY;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.fragment.TagItemFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleY.class)
public interface TagItemFragmentSubcomponent {

    /**
     * Performs members injection keyed to the declared TagItemFragment type.
     */
    void inject(TagItemFragment fragment);


}
