/*
 * Groups a Callback view interface whose methods report a load, an error message and the end of
 * loading.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface ChatRoomContractA {
    interface Callback extends BaseView {
        void onLoad();

        void showError(String msg);

        void hideLoading();
    }
}
