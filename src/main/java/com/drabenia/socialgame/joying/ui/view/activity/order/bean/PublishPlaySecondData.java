/*
 * Three-level tree: entry, then UnitData list, then PriceData list, each level with its own
 * selected flag.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.ArrayList;

/**
 * 游戏标签--项目--价格
 */
public class PublishPlaySecondData extends BaseBean {

    public boolean selected;
    public int id;
    public String title;
    public int levels;
    public int has_upload;
    public String cover;

    public ArrayList<UnitData> addServiceInfo;

    public static class UnitData extends BaseBean {
        public int levels;
        public int id;
        public String title;
        public int has_upload;
        public boolean selected;
        public ArrayList<PriceData> price;
    }

    public static class PriceData extends BaseBean {
        public int id;
        /**
         * price is an int while limit_count is a string. is_satisfied is an int flag, separate
         * from the boolean selected.
         */
        public int price;
        public String units;
        public String limit_count;
        public int is_satisfied;
        public boolean selected;
    }
}
