/*
 * Adapts an Activity to d: a() returns the activity itself as the Context, and a(Intent) starts
 * the intent from it.
 */
package com.yanzhenjie.permission.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * <p>Source delegate Activity.</p>
 */
public class a_2 implements d {

    private Activity a;

    public a_2(Activity activity) {
        a = activity;
    }

    @Override
    public Context a() {
        return a;
    }

    @Override
    public void a(Intent intent) {
        a.startActivity(intent);
    }
}
