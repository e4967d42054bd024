/*
 * Groups the View2 callbacks that hand the view a PlayMode value to apply and report errors to it
 * as a string.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode;

public interface BgMusicContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void setPlayMode(PlayMode playMode);

        void showBgError(String s);
    }

}
