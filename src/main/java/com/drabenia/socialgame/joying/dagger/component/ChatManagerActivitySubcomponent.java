/*
 * Subcomponent that injects ChatManagerActivity. PresenterModuleD's scoped bindings are cached
 * once per instance created through AppComponent.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleD;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatManagerActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleD.class)
public interface ChatManagerActivitySubcomponent {

    void inject(ChatManagerActivity activity);


}
