package com.netease.nim.uikit;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ChatRoomCallbacks that are open and tells each of them when the room is closed by the
 * host or a member is removed. A callback may remove itself while it is being told.
 */
public class ChatRoomManager1 {

    private static final List<ChatRoomCallback> callbacks = new ArrayList<>();

    public static synchronized void add(ChatRoomCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static synchronized void remove(ChatRoomCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * The host left and the room closes: every registered callback gets msg.
     */
    public static void leave(String msg) {
        for (ChatRoomCallback callback : snapshot()) {
            callback.onHostLeave(msg);
        }
    }

    /**
     * The member uid was put out of the room: every registered callback gets uid and msg.
     */
    public static void shotOffMember(int uid, String msg) {
        for (ChatRoomCallback callback : snapshot()) {
            callback.onShutOffMember(uid, msg);
        }
    }

    private static synchronized List<ChatRoomCallback> snapshot() {
        return new ArrayList<>(callbacks);
    }
}
