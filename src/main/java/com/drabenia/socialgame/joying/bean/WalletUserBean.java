package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Wallet of the signed-in user: balance as text, diamonds, charm, and whether a pay password is set.
 */
public class WalletUserBean extends BaseBean {
    private String money;
    private int diamonds;
    private int charm;
    private String total_charm;
    private int is_set_password;

    public String getMoney() {
        return money;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getCharm() {
        return charm;
    }

    public String getTotal_charm() {
        return total_charm;
    }

    public int getIs_set_password() {
        return is_set_password;
    }
}
