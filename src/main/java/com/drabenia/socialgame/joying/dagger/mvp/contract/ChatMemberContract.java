/*
 * Groups the View2 callbacks for chat members. showMembers delivers a list together with the more
 * and refresh flags, and showMember delivers one member with an int. The remaining callbacks carry
 * a count, notice and error strings, or no-argument lifecycle signals.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;

import java.util.List;

public interface ChatMemberContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showMembers(List<ChatMemberData> data, boolean more, boolean refresh);

        void showMember(int i,ChatMemberData data);

        void showMemberCount(int count);

        void onMemberStart();

        void onMemberEnd();

        void onMemberRefresh();

        void onMemberLoad();

        void showMemberNotice(String s);

        void showMemberError(String s);

        void onMemberReset();

        void onMemberClose();


    }

}
