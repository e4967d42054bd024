package com.drabenia.socialgame.joying.ui.event;

/**
 * Posted on EventBus after a payment goes through. type tells which screen the payment came from
 * (the pay-origin flag); obj carries what that screen needs, e.g. the paid order id.
 */
public class PaySuccessEvent<T> {

    private final int type;

    private T obj;

    public PaySuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
