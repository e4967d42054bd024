/*
 * Contract for persisted settings: look and gift codes, a balance, a first-gift-check flag and a
 * gift list stored as one string.
 */
package com.drabenia.socialgame.joying.settings;

public interface SettingsStore {

    void setLookCode(int code);
    int getLookCode();

    void setGifCode(int code);
    int getGifCode();

    void setBalance(String balance);

    boolean isFirstCheckGift();

    void setFirstCheckGift(boolean first);

    String getGiftList();

    void setGiftList(String value);

}
