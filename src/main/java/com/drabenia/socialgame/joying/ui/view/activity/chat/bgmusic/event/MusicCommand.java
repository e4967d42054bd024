/*
 * Carries one int index as a value fixed at construction; the meaning of the index is left to
 * whoever sends and reads it.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event;

public class MusicCommand {

    private int index;

    public MusicCommand(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
