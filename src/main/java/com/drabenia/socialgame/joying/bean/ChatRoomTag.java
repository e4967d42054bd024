package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A chat room category; id 0 is the recommended tab.
 */
public class ChatRoomTag extends BaseBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
