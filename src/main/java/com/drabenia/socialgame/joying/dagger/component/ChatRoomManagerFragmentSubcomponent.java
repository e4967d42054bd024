/*
 * Dagger subcomponent that gives ChatRoomManagerFragment its dependencies from PresenterModuleE
 * and from inherited Singleton-level bindings.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleE;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.ChatRoomManagerFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleE.class)
public interface ChatRoomManagerFragmentSubcomponent {

    /**
     * Members injection is keyed to the ChatRoomManagerFragment type, so a subclass instance gets
     * only these members.
     */
    void inject(ChatRoomManagerFragment fragment);


}
