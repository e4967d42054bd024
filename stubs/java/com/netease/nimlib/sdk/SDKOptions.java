// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.SDKOptions): options given to
// NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public MixPushConfig mixPushConfig;

    public StatusBarNotificationConfig statusBarNotificationConfig;
}
