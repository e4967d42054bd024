/*
 * Carries the MotionEvent it was built with and returns that same object from getEvent.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event;

import android.view.MotionEvent;

public class MotionEventHolder {

    private MotionEvent event;

    public MotionEventHolder(MotionEvent event) {
        this.event = event;
    }

    public MotionEvent getEvent() {
        return event;
    }
}
