/*
 * Holds the status details of one order as private fields with plain getters and setters. Times
 * are ints, is_pay and star are int codes, and reason and reject_reason are separate strings.
 * Unset ints read as 0 and unset strings as null, so callers cannot tell a real 0 from a missing
 * value. No accessor validates or converts anything.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class StatusMessage extends BaseBean {

    private String text;
    /**
     * All five time fields are ints with no unit stated here. A 0 may mean the event has not
     * happened or was not sent.
     */
    private int end_time;
    private int is_pay;//是否支付
    private String number;//订单编号
    private int begin_time;
    private int  feedback_id;
    private int feedback_time;
    /**
     * Kept separate from reason below; setting one leaves the other unchanged.
     */
    private String reject_reason;
    private int cancel_time;
    private String reason;
    private int close_time;
    /**
     * Plain int with no range check, so any value set is stored as-is.
     */
    private int star;//星级评价

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(int feedback_id) {
        this.feedback_id = feedback_id;
    }

    public int getFeedback_time() {
        return feedback_time;
    }

    public void setFeedback_time(int feedback_time) {
        this.feedback_time = feedback_time;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getClose_time() {
        return close_time;
    }

    public void setClose_time(int close_time) {
        this.close_time = close_time;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getAdder_order_type() {
        return adder_order_type;
    }

    public void setAdder_order_type(int adder_order_type) {
        this.adder_order_type = adder_order_type;
    }

    /**
     * Declared after its accessors, which Java allows; its behavior matches the fields above and
     * it reads 0 until set.
     */
    private int adder_order_type;
}
