/*
 * Holds one ranking entry: user id, sex, head image path, vip, nickname, rk and money as public
 * fields.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class HonourData extends BaseBean {

    /**
     * uid : 2034
     * sex : 1
     * head : /Public/image/3e/b1/a998b7bc6c0b2897c033948e48a4.jpg
     * vip : 0
     * nickname : 昵称
     * rk : 1
     * money : 27182.00
     */

    public int uid;
    public String head;
    public int sex;
    public int vip;
    public String nickname;
    public int rk;
    /**
     * Stays a String such as 27182.00, so sorting by amount needs parsing first.
     */
    public String money;
}
