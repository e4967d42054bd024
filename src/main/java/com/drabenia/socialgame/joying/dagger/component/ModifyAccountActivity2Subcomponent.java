/*
 * Dagger subcomponent that injects ModifyAccountActivity2 from PresenterModuleJ plus the bindings
 * of AppComponent.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleJ;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleJ.class)
public interface ModifyAccountActivity2Subcomponent {

    void inject(ModifyAccountActivity2 activity);


}
