package com.drabenia.socialgame.joying.bean;

/**
 * Reply of an order or recharge that is to be paid: the same payment fields as PlayOrderBean.
 */
public class OrderPayData extends PlayOrderBean {
}
