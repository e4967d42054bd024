package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Exchange data: the rate between two currencies, the balance and the rules page.
 */
public class DuihuanDataBean extends BaseBean {
    private String rate;
    private String money;
    private String url;

    public String getRate() {
        return rate;
    }

    public String getMoney() {
        return money;
    }

    public String getUrl() {
        return url;
    }
}
