// Stand-in for Tencent MTA's com.tencent.stat.StatService (the MTA SDK is not served). There is no
// analytics server: once started with setContext, it keeps the page being viewed and, per page,
// the visits and the time spent, in memory.
package com.tencent.stat;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class StatService {

    private static Context appContext;
    private static String currentPage;
    private static long pageStartedAt;
    private static final Map<String, Integer> visits = new HashMap<>();
    private static final Map<String, Long> timeSpentMs = new HashMap<>();

    /** Starts the service with the application's context. */
    public static synchronized void setContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A page (the context's class) comes to the front. */
    public static synchronized void onResume(Context context) {
        if (appContext == null) {
            return;
        }
        currentPage = context.getClass().getName();
        pageStartedAt = SystemClock.elapsedRealtime();
        Integer count = visits.get(currentPage);
        visits.put(currentPage, count == null ? 1 : count + 1);
    }

    /** The page leaves the front: its time is added up. */
    public static synchronized void onPause(Context context) {
        String page = context.getClass().getName();
        if (!page.equals(currentPage)) {
            return;
        }
        Long spent = timeSpentMs.get(page);
        timeSpentMs.put(page, (spent == null ? 0L : spent) + SystemClock.elapsedRealtime() - pageStartedAt);
        currentPage = null;
    }
}
