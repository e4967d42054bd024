/*
 * Wraps a single string given to the constructor; getText hands it back as is.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event;

public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
