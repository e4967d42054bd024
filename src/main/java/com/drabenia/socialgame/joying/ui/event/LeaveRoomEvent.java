/*
 * Mutable event bean for leaving a room, holding a uid, a message type and two room id strings.
 * Every field can be set through the constructor or through the setters.
 */
package com.drabenia.socialgame.joying.ui.event;

/**
 * 离开房间
 */
public class LeaveRoomEvent {
    private int uid;
    private int msgType;
    private String chatRoomId;
    private String easemob_chatroom_id;

    /**
     * Leaves uid and msgType at 0 and both ids null until the setters run.
     */
    public LeaveRoomEvent() {
    }

    public LeaveRoomEvent(int uid, int msgType, String chatRoomId, String easemob_chatroom_id) {
        this.uid = uid;
        this.msgType = msgType;
        this.chatRoomId = chatRoomId;
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    /**
     * Includes all four fields, so a null id prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "LeaveRoomEvent{" +
                "uid=" + uid +
                ", msgType=" + msgType +
                ", chatRoomId='" + chatRoomId + '\'' +
                ", easemob_chatroom_id='" + easemob_chatroom_id + '\'' +
                '}';
    }
}
