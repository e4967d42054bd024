/*
 * Holds an order check result: status, user type, id and order type codes, plus a nested
 * ParamsBean with hours and times counts.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class CheckOrderData extends BaseBean {

    public ParamsBean params;
    public int status;
    public int user_type;
    public int id;
    public int adder_order_type;

    public static class ParamsBean {
        public int hours;
        public int times;
    }
}
