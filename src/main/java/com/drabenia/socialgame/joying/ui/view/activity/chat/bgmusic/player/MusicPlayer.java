/*
 * Contract for a player that plays a music record or a file path, and can resume, pause, stop and
 * seek.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player;

import com.drabenia.socialgame.joying.table.ExtendedRecord;

public interface MusicPlayer {
    void playMusic(ExtendedRecord musicInfo);//音乐播放

    void playPath(String path);

    void resume();

    void pause();

    void stop();

    void seekTo(int position);
}
