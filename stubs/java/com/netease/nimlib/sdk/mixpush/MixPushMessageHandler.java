// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.mixpush.MixPushMessageHandler): app hook
// for vendor push notifications.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** Return true when the app handled the click itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** Return true when the app cleared the notifications of that push type itself. */
    boolean cleanMixPushNotifications(int pushType);
}
