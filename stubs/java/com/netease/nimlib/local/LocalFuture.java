// Part of the in-process stand-in for the NetEase NIM SDK: a finished call whose outcome is handed
// to the callback on the main looper.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * The outcome is fixed at creation and onException never runs; abort only stops a callback not yet
 * delivered, while the SDK's abort cancels the request itself.
 */
public class LocalFuture<T> implements AbortableFuture<T> {
    private final int code;
    private final T result;
    private boolean aborted;
    private boolean delivered;

    private LocalFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public static <T> LocalFuture<T> of(int code, T result) {
        return new LocalFuture<>(code, result);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                delivered = true;
                if (code == NimServer.CODE_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    @Override
    public boolean abort() {
        if (delivered) {
            return false;
        }
        aborted = true;
        return true;
    }
}
