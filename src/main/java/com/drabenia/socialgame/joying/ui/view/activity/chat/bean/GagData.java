/*
 * Carries a single int flag telling whether the current user is gagged.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class GagData extends BaseBean {

    public int is_gag; //0未被禁言，1被禁言
}
