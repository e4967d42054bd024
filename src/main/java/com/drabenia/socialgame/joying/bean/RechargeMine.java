package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Balance shown on the recharge screen and the link of its records page.
 */
public class RechargeMine extends BaseBean {
    private String money;
    private String url;

    public String getMoney() {
        return money;
    }

    public String getUrl() {
        return url;
    }
}
