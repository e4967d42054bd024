// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.api.NimUIKit).
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

public class NimUIKit {
    private static Context context;
    private static UIKitOptions options = new UIKitOptions();
    private static CustomPushContentProvider pushContentProvider;

    /**
     * Only keeps the application context and the options here, while the UIKit's own init also
     * sets up its data caches and providers.
     */
    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context.getApplicationContext();
        NimUIKit.options = options == null ? new UIKitOptions() : options;
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        pushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return pushContentProvider;
    }
}
