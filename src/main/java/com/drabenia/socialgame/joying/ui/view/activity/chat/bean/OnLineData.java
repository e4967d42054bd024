/*
 * Holds one online member's seat position as a public int that defaults to 0.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class OnLineData extends BaseBean {

    /**
     * 在线成员的实体
     */
    public int position;//0麦下1麦上
}
