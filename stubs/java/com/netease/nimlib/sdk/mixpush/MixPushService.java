// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.mixpush.MixPushService).
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);

    boolean isEnable();
}
