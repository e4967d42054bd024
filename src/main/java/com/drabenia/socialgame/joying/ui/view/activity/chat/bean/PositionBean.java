package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * The mic seat a request put the member on.
 */
public class PositionBean extends BaseBean {
    private int position;

    public int getPosition() {
        return position;
    }
}
