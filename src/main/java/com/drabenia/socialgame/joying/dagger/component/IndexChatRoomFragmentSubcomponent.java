package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.fragment.IndexChatRoomFragment;

import dagger.Subcomponent;

/**
 * Fragment subcomponent; ActivityScope objects are shared only within one instance.
 */
@ActivityScope
@Subcomponent()
public interface IndexChatRoomFragmentSubcomponent {

    void inject(IndexChatRoomFragment fragment);


}
