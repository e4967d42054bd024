/*
 * Defines the chat list view that GoingChatRoomPresenter drives; implementations must accept a
 * null GoingChatRoomData and an unread count of 0, since the presenter sends both on failure.
 */
package com.drabenia.socialgame.joying.contract;

import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;

/**
 * 会话列表的界面的Contact
 */

public interface GoingChatRoomContract {
    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }

    public interface View2 extends LoadingView2 {
        /*展示正在聊天...*/
        void showGoingChatRoom(GoingChatRoomData data);

        /**显示未读数*/
        void showUnreadCount(int count);
    }
}
