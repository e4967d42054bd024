/*
 * Subcomponent that injects SetActivity using PresenterModuleV under ActivityScope.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleV;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.SetActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleV.class)
public interface SetActivitySubcomponent {

    void inject(SetActivity activity);


}
