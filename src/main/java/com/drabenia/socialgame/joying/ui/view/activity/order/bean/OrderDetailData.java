/*
 * Holds the details of one order as private fields with plain getters and setters; no accessor
 * checks or converts its value. Unset int fields read as 0 and unset strings read as null, so a
 * real 0 cannot be told apart from a missing value. Profile data comes in two parallel sets,
 * unprefixed (nickname, head, sex, aga) and order_-prefixed (order_nickname, order_head,
 * order_sex, order_age). Nothing in this class links the two sets.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class OrderDetailData extends BaseBean {

    /**
     * Times are plain ints. The unit is not set here, and 0 also means unset.
     */
    private int pay_time;
    private int adder_id;
    private int order_id;
    /**
     * The accessors keep this name as getAga/setAga. Its order_-prefixed partner is order_age.
     */
    private int aga;
    private int sex;
    /**
     * Sits alongside to_uid below; both are plain ints with no relation enforced here.
     */
    private int uid;
    private String nickname;
    private String head;
    private String units;
    private String service_title;
    private int begin_time;
    private int nums;
    /**
     * Both prices are strings, so any arithmetic needs the caller to parse them. Nothing here
     * checks the format.
     */
    private String order_payment_price;
    private String order_total_price;
    private String remark;
    private int order_age;
    private int order_sex;
    private String order_nickname;
    private String order_head;
    private int to_uid;

    /**
     * money and games_title are declared after the other fields, but their accessors are listed
     * first. Field order does not change behavior.
     */
    private String money;
    private String games_title;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGames_title() {
        return games_title;
    }

    public void setGames_title(String games_title) {
        this.games_title = games_title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getOrder_nickname() {
        return order_nickname;
    }

    public void setOrder_nickname(String order_nickname) {
        this.order_nickname = order_nickname;
    }

    public String getOrder_head() {
        return order_head;
    }

    public void setOrder_head(String order_head) {
        this.order_head = order_head;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public int getAdder_id() {
        return adder_id;
    }

    public void setAdder_id(int adder_id) {
        this.adder_id = adder_id;
    }

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAga() {
        return aga;
    }

    public void setAga(int aga) {
        this.aga = aga;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getOrder_payment_price() {
        return order_payment_price;
    }

    public void setOrder_payment_price(String order_payment_price) {
        this.order_payment_price = order_payment_price;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(String order_total_price) {
        this.order_total_price = order_total_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrder_age() {
        return order_age;
    }

    public void setOrder_age(int order_age) {
        this.order_age = order_age;
    }

    public int getOrder_sex() {
        return order_sex;
    }

    public void setOrder_sex(int order_sex) {
        this.order_sex = order_sex;
    }
}
