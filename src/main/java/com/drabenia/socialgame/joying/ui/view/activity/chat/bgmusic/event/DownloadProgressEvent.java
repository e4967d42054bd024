/*
 * Holds one OnLineMusic together with an int index and a double percent. All three are set once in
 * the constructor and read back through getters, and no range is checked on index or percent.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event;

import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineMusic;

public class DownloadProgressEvent {

    private OnLineMusic music;
    private int index;
    private double percent;

    public DownloadProgressEvent(OnLineMusic music, int index, double percent) {
        this.music = music;
        this.index = index;
        this.percent = percent;
    }

    public double getPercent() {
        return percent;
    }

    public int getIndex() {
        return index;
    }

    public OnLineMusic getMusic() {
        return music;
    }
}
