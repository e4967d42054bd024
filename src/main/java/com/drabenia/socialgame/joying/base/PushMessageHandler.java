package com.drabenia.socialgame.joying.base;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * Handler for NIM vendor push notifications, registered in App.initMixPush. It handles nothing
 * itself: returning false leaves clicks to the SDK, which opens the notification entrance
 * (StartupActivity), and leaves clearing of notifications to the SDK too.
 */
public class PushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        return false;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        return false;
    }
}
