/*
 * Holds a user's account profile in private fields, each behind a plain getter and setter that
 * copies the value with no checks, so null strings and any int pass through unchanged. Money,
 * diamonds, gold and birthday are ints here, while UserData keeps money as a double and birthday
 * as a String. Flags such as is_set_password, is_sign and is_fromcode are ints rather than
 * booleans, so callers compare them with numbers.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class BasicInfoBean extends BaseBean {
    private int uid;
    private int vip;
    private int money;
    private int diamonds;
    private int is_set_password;
    private String username;
    private String mobile;
    /**
     * im_token, auth_token and netease_token are stored as plain strings and are not part of
     * toString.
     */
    private String im_token;
    private String auth_token;
    private String nickname;
    private String head;
    private int sex;
    private int birthday;
    private int gold;
    private int activity_gold;
    private int is_sign;
    private String fromcode;
    private String netease_token;
    private int is_fromcode;
    private String qiniu_domain;// 七牛domain
    private String chatroom_in_msg;

    /**
     * beautiful_uid is a separate int from uid; nothing in this class falls back from one to the
     * other, so an unset value reads 0.
     */
    private int beautiful_uid;

    public int getBeautiful_uid() {
        return beautiful_uid;
    }

    public void setBeautiful_uid(int beautiful_uid) {
        this.beautiful_uid = beautiful_uid;
    }

    /**
     * Returns 0 until setUid is called, since int fields default to 0.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the raw int flag; a value never set also reads 0, so 0 cannot tell an unset field
     * from a stored 0.
     */
    public int getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(int is_set_password) {
        this.is_set_password = is_set_password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getActivity_gold() {
        return activity_gold;
    }

    public void setActivity_gold(int activity_gold) {
        this.activity_gold = activity_gold;
    }

    public String getFromcode() {
        return fromcode;
    }

    public void setFromcode(String fromcode) {
        this.fromcode = fromcode;
    }

    public String getNetease_token() {
        return netease_token;
    }

    public void setNetease_token(String netease_token) {
        this.netease_token = netease_token;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getIs_fromcode() {
        return is_fromcode;
    }

    public void setIs_fromcode(int is_fromcode) {
        this.is_fromcode = is_fromcode;
    }

    /**
     * Returns the stored domain string as is; nothing is added or trimmed.
     */
    public String getQiniu_domain() {
        return qiniu_domain;
    }

    public void setQiniu_domain(String qiniu_domain) {
        this.qiniu_domain = qiniu_domain;
    }

    public String getChatroom_in_msg() {
        return chatroom_in_msg;
    }

    public void setChatroom_in_msg(String chatroom_in_msg) {
        this.chatroom_in_msg = chatroom_in_msg;
    }

    @Override
    public String toString() {
        // Builds a summary from four fields only; with uid 7, vip 0, username null and nickname a,
        // it yields BasicInfoBean{uid=7, vip=0, username='null', nickname='a'}.
        return "BasicInfoBean{" +
                "uid=" + uid +
                ", vip=" + vip +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
