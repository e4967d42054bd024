/*
 * Declares the fragment-level injection entry points for nine fragment types, from the play tabs
 * to the chat room list, member and management pages; FragmentComponentImpl backs each call with a
 * presenter built from the fragment's Activity and the app's DataManager.
 */
package com.drabenia.socialgame.joying.di.component;

import com.drabenia.socialgame.joying.di.scope.FragmentScope;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ChatRoomListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRedFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.ChatRoomManageFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.LookFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.fragment.MemberManageFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.WeekHonourFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayBabyFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayBossFragment;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayHomeFragment;

import dagger.Component;

/**
 * Each overload accepts exactly one fragment type; a fragment type not listed here cannot be
 * injected through this component, and the overload is chosen by the argument's static type.
 */
@FragmentScope
@Component
public interface FragmentComponent {

    void inject(PlayHomeFragment playHomeFragment);

    void inject(PlayBossFragment playBossFragment);

    void inject(LookFragment lookFragment);

    void inject(ChatRedFragment chatRedFragment);

    void inject(WeekHonourFragment weekHonourFragment);

    void inject(PlayBabyFragment playBabyFragment);

    void inject(ChatRoomListFragment chatRoomListFragment);

    void inject(MemberManageFragment memberManageFragment);

    void inject(ChatRoomManageFragment chatRoomManageFragment);
}
