// Part of the in-process stand-in for the NetEase NIM SDK: the services that NIMClient.getService
// hands out, each working against NimServer.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalServices {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new Auth());
        SERVICES.put(AuthServiceObserver.class, new AuthObserver());
        SERVICES.put(MsgService.class, new Msg());
        SERVICES.put(MsgServiceObserve.class, new MsgObserve());
        SERVICES.put(ChatRoomService.class, new ChatRoom());
        SERVICES.put(ChatRoomServiceObserver.class, new ChatRoomObserver());
        SERVICES.put(TeamService.class, new Team());
        SERVICES.put(FriendService.class, new Friend());
        SERVICES.put(UserService.class, new User());
        SERVICES.put(MixPushService.class, new MixPush());
    }

    private LocalServices() {
    }

    public static <T> T get(Class<T> clazz) {
        return clazz.cast(SERVICES.get(clazz));
    }

    private static InvocationFuture<Void> done(int code) {
        return LocalFuture.of(code, null);
    }

    static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return LocalFuture.of(NimServer.login(info), info);
        }

        @Override
        public void logout() {
            NimServer.logout();
        }
    }

    static final class AuthObserver implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            NimServer.observe(NimServer.statusObservers, observer, register);
        }
    }

    static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            // The resend flag is ignored, so a resend goes through as a fresh send, while the SDK
            // treats it as a retry of the failed message.
            return done(NimServer.sendMessage(message));
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            NimServer.setChattingAccount(account, sessionType);
        }

        @Override
        public void updateIMMessageStatus(IMMessage message) {
            NimServer.updateStatus(message);
        }

        @Override
        public void registerIMMessageFilter(IMMessageFilter filter) {
            NimServer.setFilter(filter);
        }

        @Override
        public int getTotalUnreadCount() {
            return NimServer.totalUnread();
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            NimServer.clearUnread(account, sessionType);
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            return NimServer.recentContacts();
        }
    }

    static final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            NimServer.observe(NimServer.messageObservers, observer, register);
        }

        @Override
        public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
            NimServer.observe(NimServer.broadcastObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            NimServer.observe(NimServer.notificationObservers, observer, register);
        }
    }

    static final class ChatRoom implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            // retryCount is ignored and entry is tried once, while the SDK retries a failed entry
            // up to that many times.
            String roomId = data == null ? null : data.getRoomId();
            int code = NimServer.enterRoom(roomId, data == null ? null : data.getNick());
            EnterChatRoomResultData result = code == NimServer.CODE_SUCCESS
                    ? new EnterChatRoomResultData(roomId, NimServer.getAccount(), NimServer.nickInRoom(roomId)) : null;
            return LocalFuture.of(code, result);
        }

        @Override
        public void exitChatRoom(String roomId) {
            NimServer.exitRoom(roomId);
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            // The resend flag is ignored here as well.
            return done(NimServer.sendRoomMessage(message));
        }

        @Override
        public InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
            return LocalFuture.of(NimServer.CODE_SUCCESS, NimServer.history(roomId, startTime, limit));
        }
    }

    static final class ChatRoomObserver implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            NimServer.observe(NimServer.roomObservers, observer, register);
        }
    }

    static final class Team implements TeamService {
        @Override
        public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
            // The notify type is only stored, and nothing here reads it; team messages cannot be
            // sent at all, because NimServer.send refuses any session that is not P2P.
            return done(NimServer.muteTeam(teamId, notifyType));
        }
    }

    static final class Friend implements FriendService {
        @Override
        public InvocationFuture<Void> addToBlackList(String account) {
            return done(NimServer.setBlacklisted(account, true));
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String account) {
            return done(NimServer.setBlacklisted(account, false));
        }

        @Override
        public boolean isInBlackList(String account) {
            return NimServer.isBlacklisted(account);
        }
    }

    static final class User implements UserService {
        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            return done(NimServer.updateUserInfo(fields));
        }
    }

    static final class MixPush implements MixPushService {
        @Override
        public InvocationFuture<Void> enable(boolean enable) {
            // Only a flag is stored and no vendor push is registered; status bar notifications for
            // received messages do not depend on it.
            NimServer.setPushEnabled(enable);
            return done(NimServer.CODE_SUCCESS);
        }

        @Override
        public boolean isEnable() {
            return NimServer.isPushEnabled();
        }
    }
}
