// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.AbortableFuture): a pending result whose
// callback can be called off before it runs.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
