/*
 * Groups banner entries into two lists, recommend and official, of BannerActualData items; either
 * list stays null until assigned.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.ArrayList;

public class BannerData extends BaseBean {

    public ArrayList<BannerActualData> recommend;
    public ArrayList<BannerActualData> official;

    /**
     * One banner item: text, image and link strings plus int type and id codes, the same fields as
     * BannerDataSpash plus share_url.
     */
    public static class BannerActualData extends BaseBean {
        public String describe;
        public String address;
        public String imgpic;
        public String title;
        public String share_url;
        public int type;
        public int id;
        public int urlid;
        public int deliveryaddress;
        public int isIgnore;
    }
}
