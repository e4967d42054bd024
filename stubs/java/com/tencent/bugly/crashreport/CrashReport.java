// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport (the served crashreport AAR holds
// no classes). There is no crash server: an uncaught exception is written, with its stack trace,
// to crash/last_crash.txt in the app's files directory, then passed on to the handler that was
// there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReport {

    private static final String TAG = "CrashReport";

    private static volatile Context appContext;
    private static volatile boolean debug;
    private static boolean installed;

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        debug = isDebug;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                record(thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private static void record(Thread thread, Throwable throwable) {
        if (debug) {
            Log.e(TAG, "crash in thread " + thread.getName(), throwable);
        }
        Context context = appContext;
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "last_crash.txt")))) {
            out.println("time: " + System.currentTimeMillis());
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write the crash record", e);
        }
    }
}
