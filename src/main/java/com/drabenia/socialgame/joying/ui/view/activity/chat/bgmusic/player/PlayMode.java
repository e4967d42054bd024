/*
 * Play modes, each mapped to a stored integer: LOOP is 0, SHUFFLE is 1 and SINGLE is 2.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player;

/**
 * 播放模式
 */

public enum PlayMode {

    LOOP(0), SHUFFLE(1), SINGLE(2);
    private int value = 0;

    PlayMode(int value) {
        this.value = value;
    }

    /**
     * Any unknown number maps to LOOP, so valueOf(7) gives LOOP. valueOf(SINGLE.value()) gives
     * back SINGLE.
     */
    public static PlayMode valueOf(int value) {
        switch (value) {
            case 0:
                return LOOP;
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            default:
                return LOOP;
        }
    }

    public int value() {
        return this.value;
    }
}
