/*
 * Groups the View2 callbacks through which one view receives several pieces of home data: a
 * GoingChatRoomData, a banner list, a tag list, a ranking list and an error string. Each piece
 * arrives through its own method, so an implementation can update each part on its own.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.bean.ChatRoomTag;
import com.drabenia.socialgame.joying.bean.IndexChatRoomBanner;
import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.GoingChatRoomData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.IndexChatRoomPaiHang;

import java.util.List;

public interface ChatRoomHomeContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showRoomError(String s);

        void showGoingRoom(GoingChatRoomData data);

        void showBanners(List<IndexChatRoomBanner> data);

        void showTags(List<ChatRoomTag> data);

        void showRanking(List<IndexChatRoomPaiHang> data);


    }

}
