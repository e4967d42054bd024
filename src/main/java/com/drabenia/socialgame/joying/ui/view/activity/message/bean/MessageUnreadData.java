package com.drabenia.socialgame.joying.ui.view.activity.message.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Unread message counts: system messages and order messages.
 */
public class MessageUnreadData extends BaseBean {
    public int system;
    public int adder;
}
