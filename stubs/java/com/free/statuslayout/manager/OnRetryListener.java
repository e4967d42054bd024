// Stands in for StatusLayout's OnRetryListener (com.free.statuslayout.manager), not served here.
package com.free.statuslayout.manager;

public interface OnRetryListener {
    void onRetry();
}
