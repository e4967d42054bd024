package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Link of a web page the app opens (about page, publishing guide).
 */
public class AboutUsBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
