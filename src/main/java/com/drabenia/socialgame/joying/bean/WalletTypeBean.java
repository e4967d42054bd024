/*
 * Describes one wallet row by a type code, two amount strings and a password flag, all passed to
 * the constructor; setters change them later without checks.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class WalletTypeBean  extends BaseBean {

    /**
     * Four type codes, 1 to 4, for the type field; neither the constructor nor setType checks that
     * a value is one of them.
     */
    public static final int WALLET_TYPE_YUE = 1;
    public static final int WALLET_TYPE_ZUANSHI = 2;
    public static final int WALLET_TYPE_MEILIZHI = 3;
    public static final int WALLET_TYPE_PANTAO = 4;
    private int type;

    /** 现有量 */
    private String currentValue;
    /** 累计量 */
    private  String allValue;

    /**是否设置过支付密码*/
    private boolean isSetPwd;

    public WalletTypeBean(int type, String currentValue, String allValue,boolean isSetPwd) {
        this.type = type;
        this.currentValue = currentValue;
        this.allValue = allValue;
        this.isSetPwd = isSetPwd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getAllValue() {
        return allValue;
    }

    public void setAllValue(String allValue) {
        this.allValue = allValue;
    }

    public boolean isSetPwd() {
        return isSetPwd;
    }

    /**
     * Named setSetPwd rather than setPwd; it writes the isSetPwd field that isSetPwd() reads.
     */
    public void setSetPwd(boolean setPwd) {
        isSetPwd = setPwd;
    }
}
