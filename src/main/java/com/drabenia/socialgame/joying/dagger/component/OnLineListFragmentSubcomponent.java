/*
 * Dagger subcomponent for OnLineListFragment, backed by PresenterModuleQ and able to reach every
 * binding of its parent component.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleQ;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineListFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleQ.class)
public interface OnLineListFragmentSubcomponent {

    /**
     * Injects the fragment's members; a fresh subcomponent means fresh ActivityScope objects.
     */
    void inject(OnLineListFragment fragment);


}
