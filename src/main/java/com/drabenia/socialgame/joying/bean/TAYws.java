/*
 * Holds one offered service of a user as read-only values with plain getters.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * A service a user offers, with its rating, order count and tags.
 */
public class TAYws extends BaseBean {
    private int adder_id;
    private String head;
    /**
     * The rating comes as text, so showing it as stars needs a parse that copes with a missing or
     * non-numeric value.
     */
    private String star;
    private int order_count;
    private int stop_order;
    private String units;
    private String price;
    private String title;
    /**
     * The getter returns this list itself, and it stays null when the data held no tags.
     */
    private List<String> tags;

    public int getAdder_id() {
        return adder_id;
    }

    public String getHead() {
        return head;
    }

    public String getStar() {
        return star;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getStop_order() {
        return stop_order;
    }

    public String getUnits() {
        return units;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTags() {
        return tags;
    }
}
