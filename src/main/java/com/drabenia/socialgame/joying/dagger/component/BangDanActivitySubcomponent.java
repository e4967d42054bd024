/*
 * Activity-scoped Dagger subcomponent that wires BangDanActivity with bindings from
 * PresenterModuleB and from its parent component.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleB;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.BangDanActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleB.class)
public interface BangDanActivitySubcomponent {

    /**
     * Injects the members declared on BangDanActivity and its supertypes, but not those declared
     * only on subclasses.
     */
    void inject(BangDanActivity activity);


}
