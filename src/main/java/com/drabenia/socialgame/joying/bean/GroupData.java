/*
 * Holds a group name and a list of group_head strings, null until assigned.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.ArrayList;

public class GroupData extends BaseBean {

    public String group_name;
    public ArrayList<String> group_head;
}
