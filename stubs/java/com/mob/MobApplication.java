// Stand-in for Mob SDK's com.mob.MobApplication (not served): an Application that starts the Mob
// SDK (ShareSDK) with itself as context.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
