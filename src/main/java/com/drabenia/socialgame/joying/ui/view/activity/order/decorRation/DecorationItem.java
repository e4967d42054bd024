/*
 * Read-only holder of one order in the order list: ids, the other party's avatar and nickname, the
 * service, quantity with units, unit price, payment amount and status. All of it is set during
 * parsing, since only getters exist.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.decorRation;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * An order of the order list; price is the unit price as text, times are seconds (0 when not yet).
 */
public class DecorationItem extends BaseBean {
    private int id;
    private String number;
    private String head;
    private String nickname;
    private int begin_time;
    private int nums;
    private String units;
    private String service_title;
    private String price;
    private int pay_time;
    private String order_payment_price;
    private int status;

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getBegin_time() {
        return begin_time;
    }

    /**
     * Number of units ordered, counted in the units that getUnits returns.
     */
    public int getNums() {
        return nums;
    }

    public String getUnits() {
        return units;
    }

    public String getService_title() {
        return service_title;
    }

    public String getPrice() {
        return price;
    }

    public int getPay_time() {
        return pay_time;
    }

    /**
     * The paid amount as text, kept apart from the unit price in getPrice.
     */
    public String getOrder_payment_price() {
        return order_payment_price;
    }

    public int getStatus() {
        return status;
    }
}
