/*
 * Holds one evaluation tag as a title and an int id.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class EvaluateTagData extends BaseBean {

    public String title;
    public int id;
}
