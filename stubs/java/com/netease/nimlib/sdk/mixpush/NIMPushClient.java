// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.mixpush.NIMPushClient).
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static boolean registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
        return true;
    }

    public static MixPushMessageHandler getPushMessageHandler() {
        return handler;
    }
}
