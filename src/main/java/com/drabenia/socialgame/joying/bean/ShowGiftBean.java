/*
 * Holds what a gift display needs: chat room name and id, sender and receiver nicknames, a giftUrl
 * string and a count. Each field has a plain getter and setter with no checks, so number may be 0
 * or negative and strings may be null.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ShowGiftBean extends BaseBean {


    private String chatRoomName;
    private int    chatRoomId;
    private String fromNickName;
    private String toNickeName;
    private String giftUrl;
    /**
     * Reads 0 until setNumber is called, the default for an int field.
     */
    private int    number;


    public String getChatRoomName() {
        return chatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }

    public int getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getToNickeName() {
        return toNickeName;
    }

    public void setToNickeName(String toNickeName) {
        this.toNickeName = toNickeName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
