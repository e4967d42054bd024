/*
 * Event carrying an optional int type; the no-arg constructor keeps the default -1, so getType
 * returns -1 when no type was given.
 */
package com.drabenia.socialgame.joying.ui.event;

/**
 * 通用的有新消息事件
 */
public class NewMessageEvent {

    private int mType = -1;


    public NewMessageEvent() {
    }

    public NewMessageEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "NewMessageEvent{" +
                "mType=" + mType +
                '}';
    }
}
