/*
 * Adapts a plain Context to d and starts intents from it unchanged, so for a non-Activity context
 * the caller must set FLAG_ACTIVITY_NEW_TASK.
 */
package com.yanzhenjie.permission.a;

import android.content.Context;
import android.content.Intent;

/**
 * <p>Source delegate Context.</p>
 */
public class b_2 implements d {

    private Context a;

    public b_2(Context context) {
        this.a = context;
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
