/*
 * Holds a player's detail data: profile strings, tag and cover lists, a float price with units and
 * star, an int total_comment, and lists of related priced services and comment tag counts.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.ArrayList;

public class PlayerDetailData extends BaseBean {

    public String url;
    public ArrayList<String> tags;
    public ArrayList<String> cover;
    public ArrayList<PlayerPriceData> relation;
    public String service_title;
    public String content;
    public float price;
    public String units;
    public String distance;
    public float star;
    public int total_comment;
    /**
     * A list, not a number: each entry pairs a comment tag title with its count.
     */
    public ArrayList<PlyerCommentTagData> total_comment_star;
    public String nickname;
    public String head;
    public String aga;
    public String order_count;
    public String city_name;
    public int sex;
    public int stop_order;

    public int id;
    public int uid;
    public int is_display_position;

    /**
     * One related service: id, title, cover and a float price with units.
     */
    public static class PlayerPriceData extends BaseBean {
        public int id;
        public String service_title;
        public String cover;
        public float price;
        public String units;
    }

    public static class PlyerCommentTagData extends BaseBean {
        public String title;
        public int count;
    }
}
