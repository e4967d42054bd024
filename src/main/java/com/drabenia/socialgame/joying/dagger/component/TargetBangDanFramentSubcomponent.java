/*
 * ActivityScope subcomponent that supplies TargetBangDanFrament with bindings from
 * PresenterModuleZ and from AppComponent.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleZ;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.TargetBangDanFrament;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleZ.class)
public interface TargetBangDanFramentSubcomponent {

    void inject(TargetBangDanFrament fragment);


}
