/*
 * Groups the View2 callbacks that deliver either a UserCenterBean result or an error message
 * string to the implementing view.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.bean.UserCenterBean;
import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface UserCenterContract {


    interface View2 extends BaseView {

        //  view 显示信息
        void showUserCenter(UserCenterBean data);

        void showCenterError(String m);

    }

}
