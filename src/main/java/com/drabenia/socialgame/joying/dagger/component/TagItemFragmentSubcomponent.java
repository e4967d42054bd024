package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.fragment.TagItemFragment;

import dagger.Subcomponent;

/**
 * Fragment subcomponent under ActivityScope.
 */
@ActivityScope
@Subcomponent()
public interface TagItemFragmentSubcomponent {

    void inject(TagItemFragment fragment);


}
