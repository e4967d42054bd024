/*
 * Describes one gift patch by id, special_path and version, and treats two instances as equal
 * whenever their ids match.
 */
package com.drabenia.socialgame.joying.bean;

import android.os.Parcel;

import java.io.Serializable;

public class GiftPatchData implements Serializable{

    private static final long    serialVersionUID = 1222116420216197488L;
    public            int  id;
    public            String special_path;
    public            int version;

    /**
     * Reads id, then version, then special_path, so the Parcel must hold them in that order.
     */
    protected GiftPatchData(Parcel in) {
        id = in.readInt();
        version = in.readInt();
        special_path = in.readString();
    }

    /**
     * Compares id only, so patches with the same id but different version or path are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o || !(o instanceof GiftPatchData)) return false;
        GiftPatchData giftPatchData = (GiftPatchData) o;
        if (giftPatchData.id == id) return true;
        return false;
    }

    /**
     * Returns id, so equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
