/*
 * Groups the View2 callbacks for user info: a UsersData object, a user name string, a string for
 * showOtherClientDialog, and no-argument signals for start, finish, refresh, reset, pause and
 * resume.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.bean.UsersData;
import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface UserInfoContract {


    interface View2 extends BaseView {

        //  view 显示信息
        void showUser(UsersData data);

        void onUserStart();

        void onUserFinish();

        void onUserRefresh();

        void onUserReset();

        void onUserPause();

        void onUserResume();

        void showOtherClientDialog(String s);

        void showUserName(String s);
    }

}
