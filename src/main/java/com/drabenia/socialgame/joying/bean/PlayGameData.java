/*
 * Nests three levels: a game with id, cover, title and region, its list of ServiceData, and each
 * service's list of PriceData.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

/**
 * 技能服务中带的游戏类
 */
public class PlayGameData {

    public int         id;
    public String      cover;
    public String      title;
    public String      game_regional_locate;
    public List<ServiceData> service;


    public static class ServiceData extends BaseBean {
        public String         title;
        public int            id;
        public List<PriceData> price;
    }

    /**
     * Carries a title and a priceId, not an amount.
     */
    public static class PriceData extends BaseBean {
        public String title;
        public int    priceId;
    }
}
