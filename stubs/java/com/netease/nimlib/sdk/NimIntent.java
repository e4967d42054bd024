// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.NimIntent): intent extras the SDK sets.
package com.netease.nimlib.sdk;

public class NimIntent {
    /** On the notification entrance intent: an ArrayList of the IMMessages notified. */
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
}
