/*
 * Groups the View2 callbacks that pass two kinds of string to the view: an error through
 * showQError and a message through showQMessage.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface ChatRoomContractQ {

    interface View2 extends BaseView {

        //  view 显示信息
        void showQError(String s);

        void showQMessage(String toString);
    }

}
