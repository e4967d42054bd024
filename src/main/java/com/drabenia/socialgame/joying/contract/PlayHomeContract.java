/*
 * Declares a home-state screen whose presenter reloads through loadPlayHome with a caller-chosen
 * refresh flag, and whose view shows PlayHomeData and toggles its own loading indicator.
 */
package com.drabenia.socialgame.joying.contract;

import com.drabenia.socialgame.joying.base.rx.LoadingView2;
import com.drabenia.socialgame.joying.bean.PlayHomeData;

public interface  PlayHomeContract {
    interface Presenter extends com.drabenia.socialgame.joying.base.rx.Presenter {
        void loadPlayHome(boolean refresh);
    }

    public interface View2 extends LoadingView2 {
        /*显示Home的数据*/
        void showPlayHomeState(PlayHomeData data, boolean update);
        /*显示loading*/
        void showLoading();
        /*取消loading*/
        void hideLoading();
    }
}
