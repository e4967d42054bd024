/*
 * Declares the chat release MVP pair: a view that receives either the release result data or an
 * error message, and a presenter adding nothing.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.contract;

import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseChatData;

public interface ReleaseChatContract {
    interface View2 extends com.drabenia.socialgame.joying.base.rx.LoadingView2 {

        void showReleaseResult(ReleaseChatData data);

        void showReleaseError(String message);
    }

    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }
}
