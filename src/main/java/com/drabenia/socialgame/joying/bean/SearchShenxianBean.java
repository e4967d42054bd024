package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * A player found by search, with the services they offer.
 */
public class SearchShenxianBean extends SearchUserBean {
    private List<AddersBean> adders;

    public List<AddersBean> getAdders() {
        return adders;
    }

    /**
     * One service of a player: game title, price and unit.
     */
    public static class AddersBean extends BaseBean {
        private String games_title;
        private String price;
        private String units;

        public String getGames_title() {
            return games_title;
        }

        public String getPrice() {
            return price;
        }

        public String getUnits() {
            return units;
        }
    }
}
