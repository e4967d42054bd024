// Part of the in-process stand-in for the NetEase NIM SDK: the message object behind
// ChatRoomMessage.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class LocalChatRoomMessage extends LocalMessage implements ChatRoomMessage {
    public LocalChatRoomMessage(String roomId, String text) {
        super(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, text);
    }
}
