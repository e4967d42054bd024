/*
 * Holds one gift option with a mutable selected flag as public fields, and prints them all through
 * toString.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class RewardListData extends BaseBean {

    /**
     * id : 92
     * logo : 礼物图片地址
     * title : 价值12元
     * selected
     * gift_value : 12.0000
     * gift_currency : 糖果
     */

    public int id;
    public String logo;
    public String title;
    public boolean selected;
    /**
     * Stored as a float, so a sample value of 12.0000 prints as 12.0 in toString.
     */
    public float gift_value;
    public String gift_currency;

    @Override
    public String toString() {
        // Builds the text in declaration order, quoting only logo, title and gift_currency.
        return "RewardListData{" +
                "id=" + id +
                ", logo='" + logo + '\'' +
                ", title='" + title + '\'' +
                ", selected=" + selected +
                ", gift_value=" + gift_value +
                ", gift_currency='" + gift_currency + '\'' +
                '}';
    }
}
