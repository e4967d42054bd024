package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Number of orders a player has received.
 */
public class PlayerOrderCountBean extends BaseBean {
    private int count;

    public int getCount() {
        return count;
    }
}
