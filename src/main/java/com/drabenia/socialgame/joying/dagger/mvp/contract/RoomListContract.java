/*
 * Groups the View2 callbacks for a room list: a list of ChatRoomListData with a refresh flag, a
 * signal that the list has ended, and an error string.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.bean.ChatRoomListData;
import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

import java.util.List;

public interface RoomListContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showRoomList(List<ChatRoomListData> room, boolean refresh);

        void onRoomListEnd();

        void showRoomListError(String err);

    }

}
