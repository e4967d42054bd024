/*
 * Holds one recharge amount option as an int count, with isSelect and isInput flags that the
 * constructor leaves false.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class RechargeData extends BaseBean {

    public int count;
    public boolean isSelect;
    public boolean isInput;

    public RechargeData(int text) {
        this.count = text;
    }


}
