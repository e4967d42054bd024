package com.netease.nim.uikit;

/**
 * A screen or dialog that belongs to the current chat room and closes when the room ends for this
 * user. Registered with ChatRoomManager1.add and removed again with ChatRoomManager1.remove.
 */
public interface ChatRoomCallback {

    /**
     * The host closed the room; msg is the notice to show.
     */
    void onHostLeave(String msg);

    /**
     * The member uid was removed from the room (kicked or banned); msg is the notice to show. Each
     * receiver checks whether uid is the current user.
     */
    void onShutOffMember(int uid, String msg);
}
