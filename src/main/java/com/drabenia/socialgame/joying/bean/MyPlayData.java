/*
 * Holds one of the user's play offerings: title, units, an int price, a float star, ids, and audit
 * and stop-order codes, plus lists of tag titles and alternative prices.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.ArrayList;

public class MyPlayData extends BaseBean {
    public ArrayList<TagData> tags;
    public ArrayList<DiffPriceData> different_price;
    public String service_path;
    public String order_count;
    public String title;
    public String units;
    public int id;
    public int adder_service_id;
    public int adder_service_price_id;
    public int uid;
    public int game_id;
    public int is_audit;
    public int adder_game_id;
    public int price;
    public float star;
    public int stop_order;


    /**
     * Wraps a single tag title.
     */
    public static class TagData extends BaseBean {
        public String title;
    }

    /**
     * One alternative price; selected is a boolean that starts false and sits beside an int
     * is_satisfied code and a limit_count string.
     */
    public static class DiffPriceData extends BaseBean {
        public boolean selected;
        public String units;
        public String limit_count;
        public int id;
        public int price;
        public int is_satisfied;
    }
}
