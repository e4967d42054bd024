// Stand-in for part of the cn.veltelio deep-link SDK (its other classes are in src/main/java/cn/veltelio;
// the SDK is not served): the SDK's settings, and the application context that all its parts use.
package cn.veltelio;

import android.content.Context;

public class MWConfiguration {

    private static Context context;

    private boolean logEnable = true;

    public MWConfiguration(Context context) {
        MWConfiguration.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public MWConfiguration setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public static Context getContext() {
        return context;
    }
}
