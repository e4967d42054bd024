package com.drabenia.socialgame.joying.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * App state checks.
 */
public class AppUtils {

    /**
     * Whether the app was already running, i.e. one of its tasks holds another activity below the
     * one that asks.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        if (tasks == null) return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())
                    && task.numActivities > 1) {
                return true;
            }
        }
        return false;
    }
}
