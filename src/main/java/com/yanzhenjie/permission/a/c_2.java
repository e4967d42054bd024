/*
 * Adapts a support Fragment to d: a() returns the fragment's context, which is null while the
 * fragment is unattached, and intents start through the fragment.
 */
package com.yanzhenjie.permission.a;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * <p>Source delegate Fragment.</p>
 */
public class c_2 implements d {

    private Fragment a;

    public c_2(Fragment fragment) {
        this.a = fragment;
    }

    @Override
    public Context a() {
        return a.getContext();
    }

    @Override
    public void a(Intent intent) {
        a.startActivity(intent);
    }
}
