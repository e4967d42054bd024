// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.Observer): an event listener that the
// in-process replacement calls on the main looper.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
