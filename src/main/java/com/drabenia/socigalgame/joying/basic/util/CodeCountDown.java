/*
 * Runs a countdown by reposting one Runnable on a main-thread Handler. start cancels any earlier
 * run and calls onStart at once on the caller's thread; the Runnable then ticks and finally
 * finishes.
 */
package com.drabenia.socigalgame.joying.basic.util;

import android.os.Handler;
import android.os.Looper;

/** Counts seconds down for the SMS code button, calling the listener on the main thread. */
public class CodeCountDown {

    public interface CountDownListener {
        void onStart();

        /** The seconds left. */
        void onTick(int seconds);

        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(final int seconds, final int intervalMillis, final CountDownListener listener) {
        cancel();
        listener.onStart();
        tick = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                // With seconds 3 the listener gets onTick 3, 2 and 1, one interval apart, and
                // onFinish one interval after the last tick. cancel stops the run without calling
                // onFinish.
                if (left <= 0) {
                    tick = null;
                    listener.onFinish();
                    return;
                }
                listener.onTick(left);
                left--;
                handler.postDelayed(this, intervalMillis);
            }
        };
        handler.post(tick);
    }

    public void cancel() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
