/*
 * Declares the chat management MVP pair: a view that shows a message or the room's management
 * info, and a presenter adding no methods.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.contract;

import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageBean;

public interface ChatManageContract {
    interface View2 extends com.drabenia.socialgame.joying.base.rx.LoadingView2 {
        void showMessage(String message);

        void showManageInfo(ChatManageBean manageBean);
    }

    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }
}
