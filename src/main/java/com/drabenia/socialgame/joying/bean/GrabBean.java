/*
 * Holds one entry with pool, adder and record ids, a user's uid, nickname, head, sex, grade and
 * float star, plus order count and status.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class GrabBean extends BaseBean {

    public int    adder_order_pool_id;
    public String grade;
    public String service_title;
    public int    order_count;
    public int    uid;
    public float  star;
    public int    adder_id;
    public String head;
    public int    id;
    public String nickname;
    public int sex;
    public int status ;
}
