package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Result of a follow toggle: status 1 is following.
 */
public class OperatePostData extends BaseBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
