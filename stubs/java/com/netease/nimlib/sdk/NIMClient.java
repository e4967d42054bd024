// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.NIMClient): the entry point. The
// services it hands out work against the in-process server in com.netease.nimlib.local.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.LocalServices;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static Context context;
    private static SDKOptions options;

    /**
     * Starts this process's client: keeps the options and, when the login info is complete, logs
     * that account in at once.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context == null ? null : context.getApplicationContext();
        NIMClient.options = options;
        NimServer.startClient();
        if (info != null && NimServer.isValid(info)) {
            NimServer.login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return LocalServices.get(clazz);
    }

    public static StatusCode getStatus() {
        return NimServer.getStatus();
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }
}
