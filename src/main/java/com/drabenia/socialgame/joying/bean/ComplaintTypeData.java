package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * One complaint type offered when reporting a user.
 */
public class ComplaintTypeData extends BaseBean {
    public String title;
}
