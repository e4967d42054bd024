/*
 * Stores settings in two private SharedPreferences files: the balance and both codes in one, and
 * the gift flag and gift list in the other. Writes use apply, which updates memory at once and
 * writes to disk later, so a read right after a set sees the new value. A key that was never
 * written reads back as a fixed default.
 */
package com.drabenia.socialgame.joying.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenia.socialgame.joying.base.App;

import javax.inject.Inject;

public class SharedPrefsSettingsStore implements SettingsStore {

    private final static String KEY_BALANCE = "key_balance";
    private final static String KEY_LOOK_CODE = "key_look_code";
    private final static String KEY_GIFT_CODE = "key_gif_code";
    private final static String KEY_FIRST_CHECK_GIFT = "key_first_check_gift";
    private final static String KEY_GIFT_LIST = "key_gift_list";

    private final SharedPreferences sportsPrefs;

    private final SharedPreferences giftPrefs;
    @Inject
    public SharedPrefsSettingsStore() {
        sportsPrefs = App.getInstance().getSharedPreferences("wuKongE-sports", Context.MODE_PRIVATE);
        giftPrefs = App.getInstance().getSharedPreferences("tbb_gift", Context.MODE_PRIVATE);
    }

    @Override
    public void setBalance(String balance) {
        sportsPrefs.edit().putString(KEY_BALANCE, balance).apply();
    }

    @Override
    public void setLookCode(int code) {
        sportsPrefs.edit().putInt(KEY_LOOK_CODE, code).apply();
    }

    @Override
    public int getLookCode() {
       // Returns 29 until a look code has been stored.
       return sportsPrefs.getInt(KEY_LOOK_CODE, 29);
    }

    @Override
    public void setGifCode(int code) {
        sportsPrefs.edit().putInt(KEY_GIFT_CODE, code).apply();
    }

    @Override
    public int getGifCode() {
        // Returns 47 until a gift code has been stored.
        return sportsPrefs.getInt(KEY_GIFT_CODE, 47);
    }

    @Override
    public boolean isFirstCheckGift() {
        // Stays true until setFirstCheckGift(false) has been stored.
        return giftPrefs.getBoolean(KEY_FIRST_CHECK_GIFT, true);
    }

    @Override
    public void setFirstCheckGift(boolean first) {
        giftPrefs.edit().putBoolean(KEY_FIRST_CHECK_GIFT, first).apply();
    }

    @Override
    public String getGiftList() {
        // Returns an empty string until a gift list has been stored.
        return giftPrefs.getString(KEY_GIFT_LIST, "");
    }

    @Override
    public void setGiftList(String value) {
        giftPrefs.edit().putString(KEY_GIFT_LIST, value).apply();
    }
}
