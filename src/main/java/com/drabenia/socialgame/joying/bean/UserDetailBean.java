package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * Profile of the signed-in user for the profile editor; image holds the gallery URLs and
 * qn_image their storage keys.
 */
public class UserDetailBean extends BaseBean {
    public String key;
    public List<String> image;
    public List<String> qn_image;
    private String head;
    private String nickname;
    private int sex;
    private String birthday;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
