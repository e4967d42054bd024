/*
 * Carries a WeChat recharge reply: the trade number plus an OrderPayData.WeixinParamsBean in the
 * url field, not a string.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import com.drabenia.socialgame.joying.bean.OrderPayData;

public class WechatRechargeData extends BaseBean {
    public String out_trade_no;
    public OrderPayData.WeixinParamsBean url;
}
