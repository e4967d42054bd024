/*
 * Response carrying a single public string field, qq, with no logic.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class EditPlayResponse extends BaseBean {
    public String qq;
}
