/*
 * Holds user account data as public fields with many of BasicInfoBean's keys, except that money is
 * a double and birthday a String, and diamonds, qiniu_domain, chatroom_in_msg and beautiful_uid
 * are absent.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class UserData extends BaseBean {
    public int uid;
    public int vip;
    public int is_set_password;
    public int sex;
    public int gold;
    public int activity_gold;
    public int is_sign;
    public int is_fromcode;
    public double money;
    public String username;
    public String mobile;
    public String im_token;
    public String auth_token;
    public String nickname;
    public String head;
    public String birthday;
    public String fromcode;
    public String netease_token;
}
