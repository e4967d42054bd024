// Stand-in for Mob SDK's com.mob.MobSDK (not served): holds the application context that
// MobApplication hands over at start, for ShareSDK's platforms.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
