/*
 * Dagger subcomponent that injects ADActivity from PresenterModuleA plus the bindings it inherits
 * from AppComponent.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleA;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.common.ADActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleA.class)
public interface ADActivitySubcomponent {

    void inject(ADActivity activity);


}
