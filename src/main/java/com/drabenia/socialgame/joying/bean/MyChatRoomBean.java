package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * State of the signed-in user's own chat room; code tells what may be done with it.
 */
public class MyChatRoomBean extends BaseBean {
    private int code;
    private int chatroom_id;
    private String easemob_chatroom_id;

    public int getCode() {
        return code;
    }

    public int getChatroom_id() {
        return chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }
}
