/*
 * Holds a room id and its chat id through private fields with plain getters and setters.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class RealeaseChatBean extends BaseBean {

    /**
     * id : 11
     * easemob_chatroom_id : "161176732954043571"
     */

    private int id;
    /**
     * Kept as a String, so a long id such as the sample keeps every digit, which an int could not
     * hold.
     */
    private String easemob_chatroom_id;

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
