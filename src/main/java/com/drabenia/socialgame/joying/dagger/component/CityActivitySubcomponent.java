/*
 * Activity-scoped subcomponent that builds CityActivity's dependencies from PresenterModuleF.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleF;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.mine.CityActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleF.class)
public interface CityActivitySubcomponent {

    void inject(CityActivity activity);


}
