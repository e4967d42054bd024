/*
 * Cycles the background-music play mode one step per call. It reads the current mode from the
 * player service and picks the next one in the order LOOP, SHUFFLE, SINGLE, then back to LOOP. It
 * shows that mode's label through the view, then writes the new mode to both the service and the
 * view.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BgMusicContract;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;

import javax.inject.Inject;

public class BgMusicPlayModePresenter extends BasePresenter<BgMusicContract.View2> {

    @Inject
    ActivityImageLoader dataManager;

    @Inject
    DaoSession daoSession;

    @Inject
    public BgMusicPlayModePresenter(BgMusicContract.View2 view) {
        super(view);
    }

    /**
     * The mode is read fresh from the service each time, so two quick calls advance two steps:
     * LOOP becomes SHUFFLE, then SINGLE.
     */
    public void switchPlayMode(AgoraMusicPlayerService bgMusicService){

        com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode currentMode = bgMusicService.getPlayMode();

        switch (currentMode) {
            case LOOP:            //列表循环 -> 随机播放
                currentMode = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode.SHUFFLE;
                view.showBgError("随机播放");
                break;
            case SHUFFLE:         //随机播放 -> 单曲循环
                currentMode = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode.SINGLE;
                view.showBgError("单曲循环");
                break;
            case SINGLE:          //单曲循环 -> 列表循环
                currentMode = com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode.LOOP;
                view.showBgError("列表循环");
                break;
            // Any other mode is written back unchanged, and no label is shown.
            default:
                break;
        }

        // The new mode is stored on the service first, and only then passed to the view.
        bgMusicService.setPlayMode(currentMode);

        view.setPlayMode(currentMode);


    }
}
