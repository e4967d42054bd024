package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A problem type to pick when reporting an order.
 */
public class AppealData extends BaseBean {
    private int id;
    private String text;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }
}
