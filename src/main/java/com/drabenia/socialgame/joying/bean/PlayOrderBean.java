/*
 * Holds a payment order: id, number, pay_type, an alipay_params string and a WeixinParamsBean of
 * parameter strings, read through getters, with pay_type the only field that also has a setter.
 */
package com.drabenia.socialgame.joying.bean;

import com.google.gson.annotations.SerializedName;
import com.drabenia.socialgame.joying.network.BaseBean;

public class PlayOrderBean extends BaseBean {

    public WeixinParamsBean weixin_params;
    public String           alipay_params;
    public String           number;
    public String           pay_type;
    public int              id;

    public int getId() {
        return id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getAlipay_params() {
        return alipay_params;
    }

    public WeixinParamsBean getWeixin_params() {
        return weixin_params;
    }

    /**
     * Every field is a String, timestamp included, so values pass through without numeric
     * conversion.
     */
    public static class WeixinParamsBean {

        public String partnerid;
        public String appid;
        public String noncestr;
        public String prepayid;
        /**
         * Gson reads and writes the JSON key package through packageX, since package is a reserved
         * word in Java and cannot name a field.
         */
        @SerializedName("package")
        public String packageX;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }

    public static class ParamsBean {
    }
}
