/*
 * Holds one string set at construction, returned unchanged by getText.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event;

public class StringHolder {

    private String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
