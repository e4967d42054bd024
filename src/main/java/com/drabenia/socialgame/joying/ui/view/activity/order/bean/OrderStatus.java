package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Status of an order and the side of it the signed-in user is on.
 */
public class OrderStatus extends BaseBean {
    private int status;
    private int user_type;

    public int getStatus() {
        return status;
    }

    public int getUser_type() {
        return user_type;
    }
}
