/*
 * Abstraction over something that supplies a Context and starts Intents.
 */
package com.yanzhenjie.permission.a;

import android.content.Context;
import android.content.Intent;

/**
 * <p>Processing visitor layer operation.</p>
 */
public interface d {

    Context a();

    void a(Intent intent);

}
