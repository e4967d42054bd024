package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PlayListFragment;

import dagger.Subcomponent;

/**
 * One per PlayListFragment.
 */
@ActivityScope
@Subcomponent()
public interface PlayListFragmentSubcomponent {

    /**
     * Run before injected fields are read.
     */
    void inject(PlayListFragment fragment);


}
