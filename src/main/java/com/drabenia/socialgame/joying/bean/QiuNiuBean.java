package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Upload token for the Qiniu storage.
 */
public class QiuNiuBean extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }
}
