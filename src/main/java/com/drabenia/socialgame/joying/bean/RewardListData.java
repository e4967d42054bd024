package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Holds one reward option; selected is a flag that starts false, beside title, logo, currency and
 * float value.
 */
public class RewardListData extends BaseBean {

    public String title;
    public String logo;
    public String gift_currency;
    public float gift_value;
    public int id;
    public boolean selected;
}
