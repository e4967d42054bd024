/*
 * Holds a user summary as read-only values with plain getters; most numbers are ints, while the
 * follow and fans counts come as text.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Summary of a user for the Mine tab and chats; follow and fans are counts as text.
 */
public class UserInfoData extends BaseBean {
    private int uid;
    private String nickname;
    private String head;
    private int age;
    private int sex;
    private int level;
    private int beautiful_uid;
    private String beautiful_cover;
    private String vip_url;
    /**
     * Text rather than an int, so it can be shown as given, but arithmetic on it needs a parse
     * first, such as "12" to 12.
     */
    private String follow;
    private String fans;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public int getBeautiful_uid() {
        return beautiful_uid;
    }

    public String getBeautiful_cover() {
        return beautiful_cover;
    }

    public String getVip_url() {
        return vip_url;
    }

    public String getFollow() {
        return follow;
    }

    public String getFans() {
        return fans;
    }
}
