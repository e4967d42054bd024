// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.impl.NimUIKitImpl).
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.session.SessionEventListener;

/**
 * Keeps only the session listener; the UIKit class also sets up the rest of the kit.
 */
public class NimUIKitImpl {
    private static SessionEventListener sessionListener;

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }
}
