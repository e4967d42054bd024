/*
 * Holds one int count fixed at construction, with no check against negative values.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event;

public class PlayListChangedEvent {

    private int count;

    public PlayListChangedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
