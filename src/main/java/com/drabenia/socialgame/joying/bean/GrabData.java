/*
 * Carries a single adder_order_id int, 0 until set.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class GrabData extends BaseBean{
    public int adder_order_id;
}
