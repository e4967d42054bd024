package com.drabenia.socialgame.joying.ui.view.activity.message.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A message of the message list; type tells what target_id points to.
 */
public class MessageBean extends BaseBean {
    private int type;
    private int target_id;
    private String msg;
    private String send_time_text;

    public int getType() {
        return type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getSend_time_text() {
        return send_time_text;
    }
}
