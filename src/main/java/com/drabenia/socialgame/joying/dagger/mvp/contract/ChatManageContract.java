/*
 * Groups the View2 callbacks for chat management. One callback takes a whole ChatManageInfo, six
 * take single strings for separate fields, and five take no arguments and signal finish, save,
 * edit, delete and cancel.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatManageInfo;

public interface ChatManageContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showManageInfo(ChatManageInfo data);

        void showTag(String s);

        void showName(String s);

        void showTitle(String s);

        void showNotice(String s);

        void showDesc(String s);

        void showMessage(String s);

        void onFinish();

        void onSave();

        void onEdit();

        void onDelete();

        void onCancel();
    }

}
