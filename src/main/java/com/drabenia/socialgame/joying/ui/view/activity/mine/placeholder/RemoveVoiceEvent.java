/*
 * Declares an empty class with no fields or methods, so only its type can carry meaning.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine.placeholder;

public class RemoveVoiceEvent {
}
