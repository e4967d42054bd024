/*
 * Holds one int position, set once in the constructor and read only through the getter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event;

public class PlayListRefreshEvent {
    private int position;

    public PlayListRefreshEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
