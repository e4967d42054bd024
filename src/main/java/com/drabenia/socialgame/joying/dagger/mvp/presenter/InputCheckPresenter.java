package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractQ;

import javax.inject.Inject;

public class InputCheckPresenter extends BasePresenter<ChatRoomContractQ.View2> {

    @Inject
    public InputCheckPresenter(ChatRoomContractQ.View2 view) {
        super(view);
    }

    /**
     * Only the exact empty string counts as missing; a null value calls showQMessage, and
     * whitespace-only input passes.
     */
    public void checkInput(String desc, String value){

        if("".equalsIgnoreCase(value)){

            view.showQError("请输入"+desc);

        }else {

            view.showQMessage(value);

        }
    }


}
