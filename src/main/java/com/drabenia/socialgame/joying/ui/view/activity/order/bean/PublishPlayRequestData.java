/*
 * Six public int ids and flags, each 0 until assigned.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class PublishPlayRequestData extends BaseBean {

    public int game_id;
    public int category_id;
    public int adder_game_id;
    public int adder_service_id;
    public int adder_service_price_id;
    public int has_upload;
}
