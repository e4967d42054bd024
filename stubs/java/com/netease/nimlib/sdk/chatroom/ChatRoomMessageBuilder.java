// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.local.LocalChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class ChatRoomMessageBuilder {
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new LocalChatRoomMessage(roomId, text);
    }
}
