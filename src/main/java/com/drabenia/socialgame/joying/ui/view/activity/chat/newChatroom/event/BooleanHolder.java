/*
 * Carries one boolean fixed at construction and read back through getFlag.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event;

public class BooleanHolder {

    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
