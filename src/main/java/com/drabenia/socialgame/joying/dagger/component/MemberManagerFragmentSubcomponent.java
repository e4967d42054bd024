/*
 * ActivityScope subcomponent that supplies MemberManagerFragment with bindings from
 * PresenterModuleI and from its Singleton parent.
 */
package com.drabenia.socialgame.joying.dagger.component;

import com.drabenia.socialgame.joying.dagger.module.PresenterModuleI;
import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.MemberManagerFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModuleI.class)
public interface MemberManagerFragmentSubcomponent {

    void inject(MemberManagerFragment fragment);


}
