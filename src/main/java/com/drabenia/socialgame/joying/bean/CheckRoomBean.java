/*
 * Wraps a single chatroom_id behind a getter and setter; the id reads 0 until set, the default for
 * an int field.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class CheckRoomBean extends BaseBean {

    private int chatroom_id;

    public int getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(int chatroom_id) {
        this.chatroom_id = chatroom_id;
    }
}
