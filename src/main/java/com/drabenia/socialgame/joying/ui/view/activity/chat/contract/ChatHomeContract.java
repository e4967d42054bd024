/*
 * Declares the chat home screen's MVP pair. The view receives GoingChatRoomData, error text,
 * banner items and pages of rooms with a refresh flag. The presenter adds nothing to the base one.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.contract;

import com.drabenia.socialgame.joying.bean.BannerData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.RoomData;

import java.util.List;

public interface ChatHomeContract {
    interface View2 extends com.drabenia.socialgame.joying.base.rx.LoadingView2 {
        void showGoingChatRoom(GoingChatRoomData data);

        void showError(String error);

        void showBanners(List<BannerData.BannerActualData> banner);

        void showRooms(List<RoomData> room, boolean refresh);
    }

    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
    }
}
