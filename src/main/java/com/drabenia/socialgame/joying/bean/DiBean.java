/*
 * Holds a diamond balance, a copy_writing string and a list of RecharData options, each pairing an
 * int money amount with an int diamond amount, all behind getters and setters.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

public class DiBean extends BaseBean {

    private int diamonds;
    private String copy_writing;
    private List<RecharData> recharge_data;

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public String getCopy_writing() {
        return copy_writing;
    }

    public void setCopy_writing(String copy_writing) {
        this.copy_writing = copy_writing;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<RecharData> getRecharge_data() {
        return recharge_data;
    }

    public void setRecharge_data(List<RecharData> recharge_data) {
        this.recharge_data = recharge_data;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing DiBean instance; money
     * and diamond are both ints stored with no checks.
     */
    public class RecharData extends BaseBean{

        private int money;
        private int diamond;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }
    }



}
