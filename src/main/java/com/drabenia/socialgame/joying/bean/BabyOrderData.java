/*
 * Holds one order record as plain public fields: display strings for the game, price and ordering
 * user, plus int ids and flag-like codes. Price and total price are strings, so arithmetic on them
 * needs parsing first.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class BabyOrderData extends BaseBean {

    public String   game_cover;
    public String   game_title;
    public String   extra_title;
    public String   price;
    public String   units;
    public String   order_head;
    public String   order_nickname;
    public String   order_total_price;
    public int      adder_order_type;
    public int      id;
    public int      is_first;
    public int      status;
    public int      is_grab;
    public int      game_id;
    public int      uid;
    public int      nums;
}
