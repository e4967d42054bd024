/*
 * Event object holding one cancel flag, set at construction and changeable later.
 */
package com.drabenia.socialgame.joying.ui.event;

/**
 * 发起申诉事件通知
 */
public class AppealEvent {
    private boolean mCancel;

    public AppealEvent(boolean cancel) {
        mCancel = cancel;
    }

    public boolean getCancel() {
        return mCancel;
    }

    public void setCancel(boolean cancel) {
        mCancel = cancel;
    }
}
