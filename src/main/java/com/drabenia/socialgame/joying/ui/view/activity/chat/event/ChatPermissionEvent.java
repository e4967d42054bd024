/*
 * Marker class with no fields; its type alone carries the meaning.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.event;

public class ChatPermissionEvent {
}
