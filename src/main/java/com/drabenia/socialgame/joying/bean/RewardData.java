/*
 * Holds a vip int and money as a string.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class RewardData extends BaseBean {

    public int vip;
    public String money;
}
