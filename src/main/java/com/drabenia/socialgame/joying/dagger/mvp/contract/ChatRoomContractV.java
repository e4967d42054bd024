package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface ChatRoomContractV {

    interface View2 extends BaseView {

    }

}
