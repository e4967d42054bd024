package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A red packet (coupon) for a game; price and limit_price are amounts as text, times are seconds.
 */
public class HbBean extends BaseBean {
    private int id;
    private int is_useful;
    private String game_title;
    private String price;
    private String limit_price;
    private int begin_time;
    private int end_time;

    public int getId() {
        return id;
    }

    public int getIs_useful() {
        return is_useful;
    }

    public String getGame_title() {
        return game_title;
    }

    public String getPrice() {
        return price;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public int getEnd_time() {
        return end_time;
    }
}
