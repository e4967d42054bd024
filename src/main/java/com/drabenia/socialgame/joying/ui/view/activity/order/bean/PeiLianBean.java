/*
 * Read-only holder of a player's service as parsed from the server: avatar, nickname, service
 * title, price with its units, age and sex. Only getters are defined, so every value is set during
 * parsing.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A player's service as shown when placing an order; price is an amount as text.
 */
public class PeiLianBean extends BaseBean {
    private String head;
    private String nickname;
    private String service_titile;
    private int has_packet;
    private String price;
    private String units;
    private int age;
    private int sex;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getService_titile() {
        return service_titile;
    }

    public int getHas_packet() {
        return has_packet;
    }

    /**
     * Returned as the server's text, so a caller doing sums must parse it first.
     */
    public String getPrice() {
        return price;
    }

    public String getUnits() {
        return units;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }
}
