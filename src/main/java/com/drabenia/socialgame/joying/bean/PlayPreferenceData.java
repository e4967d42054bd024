/*
 * Holds three option lists: grades and regions, each with mark, title and id, and prices with
 * units, an int price and id. The nested classes do not extend BaseBean.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

public class PlayPreferenceData extends BaseBean {

    public List<GradeBean> grade;
    public List<PriceBean> price;
    public List<RegionalBean> regional;

    public static class PriceBean {

        public String units;
        public int price;
        public int id;
    }

    public static class GradeBean {

        public String mark;
        public String title;
        public int id;
    }

    public static class RegionalBean {

        public String mark;
        public String title;
        public int id;
    }
}
