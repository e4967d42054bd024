/*
 * Activity-scoped subcomponent that wires NewUserCenterActivity using a caller-supplied
 * PresenterModuleP instance.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleP;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleP.class)
public interface NewUserCenterActivitySubcomponent {

    void inject(NewUserCenterActivity activity);


}
