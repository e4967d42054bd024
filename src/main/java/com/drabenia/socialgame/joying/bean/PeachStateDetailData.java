/*
 * Holds one ledger entry: gold and original_gold as ints, balance as a string, a type code and
 * title, and a long creat time.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class PeachStateDetailData extends BaseBean{

    public String type_title;
    public String balance;
    public int original_gold;
    public int type;
    public int id;
    public int gold;
    public long creat;
    public int target_id;
}
