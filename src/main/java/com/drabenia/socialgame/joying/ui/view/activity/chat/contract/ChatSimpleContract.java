/*
 * Declares a minimal chat MVP pair whose view only offers onRefresh and whose presenter adds
 * nothing.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.contract;

public interface ChatSimpleContract {
    interface View2 extends com.drabenia.socialgame.joying.base.rx.LoadingView2 {
        void onRefresh();
    }

    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }
}
