/*
 * Holds one int type code, set in the constructor and read from the public field.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.event;

public class DownloadEvent {
    public int mType;

    public DownloadEvent(int type){
        mType = type;
    }
}
