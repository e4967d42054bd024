package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Latest order between the signed-in user and a chat partner; id is 0 when there is none.
 * adder_order_type tells which side of the order the signed-in user is on.
 */
public class ChatOrderData extends BaseBean {
    private int id;
    private int uid;
    private String head;
    private String nickname;
    private int time;
    private int status;
    private int adder_order_type;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public int getAdder_order_type() {
        return adder_order_type;
    }
}
