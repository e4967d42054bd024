/*
 * Holds a user's editable profile as read-only values with plain getters; the city comes both as a
 * name and as a numeric id.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * Profile of a user for the profile editors; user_image holds the gallery URLs.
 */
public class UsersData extends BaseBean {
    private String nickname;
    private int sex;
    private int age;
    private String city;
    private int city_id;
    private String voice;
    private String sign;
    private String head;
    /**
     * Returned as is, not copied, so changes a caller makes to the list land in this object; null
     * when not filled.
     */
    private List<String> user_image;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getVoice() {
        return voice;
    }

    public String getSign() {
        return sign;
    }

    public String getHead() {
        return head;
    }

    public List<String> getUser_image() {
        return user_image;
    }
}
