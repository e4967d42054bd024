package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.SetActivity;

import dagger.Subcomponent;

/**
 * SetActivity subcomponent; Singleton bindings are reachable.
 */
@ActivityScope
@Subcomponent()
public interface SetActivitySubcomponent {

    void inject(SetActivity activity);


}
