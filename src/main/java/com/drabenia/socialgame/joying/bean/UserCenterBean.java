/*
 * Holds another user's profile as read-only values with plain getters; flags and ids are ints, and
 * the gallery is a list of strings.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * Profile of a user as shown on their user center.
 */
public class UserCenterBean extends BaseBean {
    private int uid;
    private String nickname;
    private String head;
    private int age;
    private int sex;
    private int beautiful_uid;
    private int is_follow;
    private int other_backlist;
    /**
     * The getter returns this list itself, so a caller that edits it changes the profile; it is
     * null when not filled.
     */
    private List<String> user_image;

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

    public int getBeautiful_uid() {
        return beautiful_uid;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getOther_backlist() {
        return other_backlist;
    }

    public List<String> getUser_image() {
        return user_image;
    }
}
