/*
 * Holds an ExtendedRecord with an int index and a double percent. It has the same shape as
 * DownloadProgressEvent but carries a local record instead of an OnLineMusic, and no range is
 * checked.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event;

import com.drabenia.socialgame.joying.table.ExtendedRecord;

public class MusicStateEvent {

    private ExtendedRecord music;
    private int index;
    private double percent;

    public MusicStateEvent(ExtendedRecord music, int index, double percent) {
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

    public ExtendedRecord getMusic() {
        return music;
    }
}
