/*
 * Holds the current voice room in static fields and keeps it in step with the RTC engine from App
 * and with the NIM login. setCurrentRoom records the room and resets audio when the room changes.
 * The audio setters push mute flags to the engine and cache them, and leaveRoom clears the room
 * and leaves the RTC channel. logout tears all of this down in a fixed order before logging out
 * of NIM.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager;

import android.app.Application;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;

public class ChatRoomManager {
    private static String roomId = "";
    private static String roomToken = "";
    private static long lastUpdate = 0;
    /**
     * This flag and remoteAudioMuted hold the values last pushed to the RTC engine. The getters
     * return these copies and never query the engine.
     */
    private static boolean localAudioEnabled = true;
    private static boolean remoteAudioMuted;

    /**
     * channel is the receiver of equals, so a null channel throws NullPointerException.
     */
    public static boolean isCurrentRoom(String channel) {
        return channel.equals(roomId);
    }


    public static void setCurrentRoom(String channel, String token) {
        // Audio resets only on a switch to a different room: local sending is muted, which also
        // pauses background music, and remote audio is unmuted. Setting the same room again only
        // replaces the token.
        if (!isCurrentRoom(channel)) {
            setLocalAudioEnabled(false);
            setRemoteAudioMuted(false);
        }
        ChatRoomManager.roomId = channel;
        ChatRoomManager.roomToken= token;
    }

    public static String getRoomId() {
        return roomId;
    }

    public static String getRoomToken() {
        return roomToken;
    }

    public static void setLocalAudioEnabled(boolean enabled) {
        App.getInstance().getRtcEngine().muteLocalAudioStream(!enabled);
        localAudioEnabled = enabled;
        if (!enabled) {
            AgoraMusicPlayerService service = PlayerServiceHolder.getInstance().getService();
            if (service != null)
                service.pause();
        }
    }

    public static boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public static void setRemoteAudioMuted(boolean muted) {
        // With no engine the method returns before updating the cached flag, so the flag keeps its
        // old value.
        if (App.getInstance().getRtcEngine() == null) {
            return;
        }
        App.getInstance().getRtcEngine().muteAllRemoteAudioStreams(muted);
        remoteAudioMuted = muted;
    }

    public static boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    public static void setClientRole(boolean anchor) {
        // 1：主播，2：观众
        App.getInstance().getRtcEngine().setClientRole(anchor ? 1 : 2);
    }

    public static void leaveRoom() {
        ChatRoomManager.roomId = "";
        ChatRoomManager.roomToken = "";
        App.getInstance().getRtcEngine().leaveChannel();
        AgoraMusicPlayerService service = PlayerServiceHolder.getInstance().getService();
        if (service != null)
            service.pausePlayback();
        // 从房间移除的时候通知音乐服务
    }

    public static void login(LoginInfo info, RequestCallback callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public static boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    public static void logout(Application app, String username, boolean rotation) {
        // 退出时统一登出
        exitCurrentRoom();
        leaveRoom();
        NIMClient.getService(AuthService.class).logout();
    }

    public static void exitCurrentRoom() {
        ChatRoomApi.exitRoom(getRoomToken(), null);
    }

}
