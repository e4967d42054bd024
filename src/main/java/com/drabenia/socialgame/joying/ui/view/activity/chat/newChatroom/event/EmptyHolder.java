/*
 * Carries no data; only its type tells a receiver what happened.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event;

public class EmptyHolder {

    public EmptyHolder() {

    }
}
