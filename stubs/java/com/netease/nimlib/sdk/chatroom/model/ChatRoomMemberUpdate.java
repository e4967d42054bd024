// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate): new
// values for the own member entry of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomMemberUpdate implements Serializable {
    private String nick;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
