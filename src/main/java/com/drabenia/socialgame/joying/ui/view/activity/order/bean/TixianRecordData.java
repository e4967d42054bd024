package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A withdrawal or income record; money and original_money are in cents, time in seconds.
 */
public class TixianRecordData extends BaseBean {
    private String remark;
    private int status;
    private int money;
    private int original_money;
    private int time;

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getMoney() {
        return money;
    }

    public int getOriginal_money() {
        return original_money;
    }

    public int getTime() {
        return time;
    }
}
