package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * One mic seat of a chat room: position, lock and gag flags, and the member on it (uid 0
 * when the seat is empty).
 */
public class ChartMemBerSeatBean extends BaseBean {
    private int uid;
    private int position;
    private int is_lock;
    private String nickname;
    private int is_gag;
    private String head;

    public int getUid() {
        return uid;
    }

    public int getPosition() {
        return position;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_gag() {
        return is_gag;
    }

    public String getHead() {
        return head;
    }
}
