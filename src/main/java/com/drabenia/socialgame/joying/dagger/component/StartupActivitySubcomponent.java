/*
 * Activity-scoped subcomponent that builds StartupActivity's dependencies from PresenterModuleX
 * and from Singleton-level bindings.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleX;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.common.StartupActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleX.class)
public interface StartupActivitySubcomponent {

    void inject(StartupActivity activity);


}
