// Stand-in for Tencent MTA's com.tencent.stat.StatConfig (the MTA SDK is not served): the user id
// that statistics are reported under, kept in the app's preferences.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    private static final String PREFS = "com.tencent.stat";
    private static final String KEY_USER_ID = "custom_user_id";

    public static void setCustomUserId(Context context, String userId) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_USER_ID, userId).apply();
    }
}
