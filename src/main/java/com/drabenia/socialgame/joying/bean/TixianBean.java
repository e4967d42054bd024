/*
 * Holds the withdrawal screen's data as read-only values; amounts are text and the notes come as a
 * list of lines.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * Withdrawal data: review state, bound account, balance, minimum and the notes to show.
 */
public class TixianBean extends BaseBean {
    private int audit;
    private String account;
    private String money;
    /**
     * The minimum is text like the balance, so comparing the two needs both parsed as numbers
     * first.
     */
    private String minwithdrawls;
    private String count_money;
    private List<String> text;

    public int getAudit() {
        return audit;
    }

    public String getAccount() {
        return account;
    }

    public String getMoney() {
        return money;
    }

    public String getMinwithdrawls() {
        return minwithdrawls;
    }

    public String getCount_money() {
        return count_money;
    }

    public List<String> getText() {
        return text;
    }
}
