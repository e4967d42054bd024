package com.drabenia.socialgame.joying.bean;

/**
 * An amount offered for picking, with its label and whether it is the picked one.
 */
public class AmountBean {
    private int amount;
    private String name;
    private boolean selected;

    public AmountBean(int amount, String name, boolean selected) {
        this.amount = amount;
        this.name = name;
        this.selected = selected;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
