/*
 * Groups the View2 callbacks for online music: one OnLineMusic item, a list through showMusicList,
 * a second list callback showMusicAdd, an error string, and no-argument signals for start,
 * refresh, end, pause, resume, stop and reset.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineMusic;

import java.util.List;

public interface MusicContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void showMusic(OnLineMusic data);

        void showMusicList(List<OnLineMusic> data);

        void showMusicAdd(List<OnLineMusic> data);

        void showMusicError(String s);

        void onMusicStart();

        void onMusicRefresh();

        void onMusicEnd();

        void onMusicPause();

        void onMusicResume();

        void onMusicStop();

        void onMusicReset();
    }

}
