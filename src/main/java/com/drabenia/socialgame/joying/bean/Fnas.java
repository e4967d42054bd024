package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A user in a fans or follow list; is_follow is 1 when the signed-in user follows them.
 */
public class Fnas extends BaseBean {
    private int id;
    private String head;
    private String nickname;
    private int age;
    private int sex;
    private int is_follow;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
