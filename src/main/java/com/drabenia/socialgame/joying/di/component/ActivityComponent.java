/*
 * Declares the activity-level injection entry points, one overload per screen or dialog type;
 * ActivityComponentImpl answers each call by filling that object's fields with a presenter tied to
 * the current Activity and the app's DataManager.
 */
package com.drabenia.socialgame.joying.di.component;

import com.drabenia.socialgame.joying.di.scope.ActivityScope;
import com.drabenia.socialgame.joying.ui.view.activity.AppealActivity;
import com.drabenia.socialgame.joying.ui.view.activity.EvaluateOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ChatRedPacketDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.HonourActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.LookDialog;
import com.drabenia.socialgame.joying.ui.view.activity.chat.ReleaseChatActivity;

import dagger.Component;

/**
 * Java picks the overload by the argument's static type, so an object passed as one of these
 * declared types only gets that type's fields injected.
 */
@ActivityScope
@Component
public interface ActivityComponent {

    void inject(MainActivity mainActivity);

    void inject(ReleaseChatActivity releaseChatActivity);

    void inject(ChatRedPacketDialog chatRedPacketDialog);

    void inject(LookDialog lookDialog);

    void inject(HonourActivity honourActivity);

    void inject(EvaluateOrderActivity evaluateOrderActivity);

    void inject(AppealActivity appealActivity);
}
