/*
 * Holds one cancellation reason's text and a checked flag.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A reason to pick when cancelling an order.
 */
public class CancleReasonData extends BaseBean {
    private String text;
    private boolean checked;

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only setter, so the checked flag is the one field the client changes after parsing.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
