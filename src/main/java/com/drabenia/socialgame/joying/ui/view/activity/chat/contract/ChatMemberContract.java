/*
 * Declares the chat member MVP pair: a view that receives a member count and lists of members with
 * a refresh flag, and a bare presenter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.contract;

import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;

import java.util.List;

public interface ChatMemberContract {
    interface View2 extends com.drabenia.socialgame.joying.base.rx.LoadingView2 {
        void showMemberCount(int count);

        void showMembers(List<ChatMemberData> member, boolean isRefresh);
    }

    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }
}
