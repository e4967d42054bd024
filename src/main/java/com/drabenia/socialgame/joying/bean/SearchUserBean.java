/*
 * Holds one user search hit as read-only values; the player search result extends it and adds that
 * player's services.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A user found by search.
 */
public class SearchUserBean extends BaseBean {
    /**
     * A numeric user id, unlike the chat room search hit, which keeps its id as text.
     */
    private int uid;
    private int vip;
    private String nickname;
    private int age;
    private int sex;
    private String head;

    public int getUid() {
        return uid;
    }

    public int getVip() {
        return vip;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getHead() {
        return head;
    }
}
