/*
 * Event carrying one boolean in a public field, also returned by getMessage.
 */
package com.drabenia.socialgame.joying.ui.event;

public class UpDataGiftMesssageEvent {

    public boolean mMessage;

    public UpDataGiftMesssageEvent(boolean message) {
        mMessage = message;
    }

    public boolean getMessage() {
        return mMessage;
    }
}
