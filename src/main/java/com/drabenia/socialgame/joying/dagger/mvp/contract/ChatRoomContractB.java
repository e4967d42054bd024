/*
 * Groups the View2 callback interface, which receives a list of integer ids and then either a
 * completion or a failure signal.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

import java.util.List;

public interface ChatRoomContractB {

    interface View2 extends BaseView {

        //  view 显示信息
        void showIds(List<Integer> ids);

        void onComplete();

        void onFail();
    }

}
