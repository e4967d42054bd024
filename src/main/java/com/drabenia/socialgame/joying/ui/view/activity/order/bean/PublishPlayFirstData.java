/*
 * Two-level list: a top entry with id, levels, title and cover, plus ItemData children with the
 * same fields and an is_select flag. addServiceInfo stays null until assigned.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.ArrayList;

public class PublishPlayFirstData extends BaseBean {
    public int id;
    public int levels;
    public String title;
    public String cover;
    public ArrayList<ItemData> addServiceInfo;

    public static class ItemData extends BaseBean {
        public int levels;
        public int id;
        public String title;
        public String cover;
        public boolean is_select;
    }
}
