/*
 * Groups an empty View2 interface that only inherits the BaseView marker.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface ChatRoomContractM {

    interface View2 extends BaseView {

    }

}
