/*
 * Holds a tag with id, title and an int is_select flag, not a boolean.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class PublishPlayTagData extends BaseBean {
    public int id;
    public String title;
    public int is_select;
}
