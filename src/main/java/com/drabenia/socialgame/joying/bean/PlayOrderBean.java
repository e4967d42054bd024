package com.drabenia.socialgame.joying.bean;

import com.google.gson.annotations.SerializedName;
import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Payment response: WeChat params as an object, Alipay params as one string.
 */
public class PlayOrderBean extends BaseBean {

    public WeixinParamsBean weixin_params;
    public String           alipay_params;
    public String           number;
    public String           pay_type;
    public int              id;

    public static class WeixinParamsBean {

        public String partnerid;
        public String appid;
        public String noncestr;
        public String prepayid;
        /**
         * The JSON key is package, which Java reserves as a keyword, so the field is named
         * packageX and mapped back here.
         */
        @SerializedName("package")
        public String packageX;
    }

    /**
     * Has no fields.
     */
    public static class ParamsBean {
    }
}
