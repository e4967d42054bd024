/*
 * Pairs a seat position with a user id and a selection flag; equality and hashing use only uid.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class RewardMicData extends BaseBean {
    /**
     * 赠送麦位的数据（主要是区分麦上）
     */
    public int position;
    public int uid;
    public boolean selected;

    public RewardMicData(int position, int uid, boolean selected) {
        this.position = position;
        this.uid = uid;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RewardMicData that = (RewardMicData) o;
        // position and selected are ignored, so entries for uid 7 at positions 1 and 2 are equal
        // and a HashSet keeps just one of them.
        return uid == that.uid;
    }

    @Override
    public int hashCode() {
        // Returning uid itself keeps equal objects on equal hash codes, as equals requires.
        return uid;
    }
}
