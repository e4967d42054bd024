// Stand-in for part of the cn.veltelio deep-link SDK (not served): follows the app's sessions,
// from the first activity started to the last one stopped.
package cn.veltelio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import cn.veltelio.common.log.DebugLog;

public class Session {

    private static int startedActivities;
    private static long sessionStartedAt;

    public static void setAutoSession(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    sessionStartedAt = SystemClock.elapsedRealtime();
                    DebugLog.debug("session started");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    DebugLog.debug("session ended after " + (SystemClock.elapsedRealtime() - sessionStartedAt) + " ms");
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
