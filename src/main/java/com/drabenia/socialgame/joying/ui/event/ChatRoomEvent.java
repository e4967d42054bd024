/*
 * Event that hands one NIM IMMessage to subscribers through a public field.
 */
package com.drabenia.socialgame.joying.ui.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomEvent {

    public IMMessage message;

    public ChatRoomEvent(IMMessage message) {
        this.message = message;
    }
}
