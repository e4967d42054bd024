/*
 * Holds one ranked user entry: uid, rk, nickname, head, vip, sex, and money as a string.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class HonourData extends BaseBean {

    public int uid;
    public int rk;
    public String nickname;
    public String head;
    public int vip;
    public int sex;
    public String money;
}
