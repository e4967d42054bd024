/*
 * Callback that CaculateEditLayout invokes when input goes past the configured maximum length.
 */
package com.drabenia.socialgame.joying.widget.editorview;

public interface OverflowListener {
    void onOverflow();
}
