/*
 * Carries the Alipay recharge reply: a trade number and a URL string, on top of BaseBean.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class AlipayRechargeResponse extends BaseBean {
    public String out_trade_no;
    public String url;
}
