/*
 * Groups the View2 callbacks that pass two kinds of string to the view: an error through
 * showPError and a message through showPMessage.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface ChatRoomContractP {

    interface View2 extends BaseView {

        //  view 显示信息
        void showPError(String s);

        void showPMessage(String toString);
    }

}
