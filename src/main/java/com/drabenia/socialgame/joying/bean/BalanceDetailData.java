/*
 * Holds one balance-history entry: money as a float, balance and original amount as strings, a
 * type code with its title, and a long time.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class BalanceDetailData extends BaseBean {
    public String balance;
    public String original_money;
    public String type_title;
    public float money;
    public long time;
    public int id;
    public int type;
    public int target_id;
}
