// Part of the in-process stand-in for the NetEase NIM SDK: the "server" and the client state. It
// holds every account seen (profile, blacklist, P2P sessions with unread counts), the chat rooms
// (members and message history), the one logged-in account of this process and the observers
// registered for it. Observers and callbacks run on the main looper. A P2P message to the
// logged-in account raises its unread count and a status bar notification unless that session is
// being viewed. A client does not receive its own chat room messages back; the static
// enterRoomAs/sendToRoomAs/sendAs/broadcast/notifyCustom/kick methods play the server and the other
// clients, for tests.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimServer {
    public static final int CODE_SUCCESS = 200;
    /** Wrong account or token. */
    public static final int CODE_PASSWORD_ERROR = 302;
    public static final int CODE_PARAM_ERROR = 414;
    /** Local failure: no account is logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** The receiver has blacklisted the sender. */
    public static final int CODE_IN_BLACKLIST = 7101;
    /** Chat room call without a logged-in account. */
    public static final int CODE_ROOM_CONNECTION = 13001;
    /** Chat room call for a room not entered. */
    public static final int CODE_ROOM_STATE = 13002;

    static final class User {
        final Map<UserInfoFieldEnum, Object> info = new EnumMap<>(UserInfoFieldEnum.class);
        final Set<String> blacklist = new HashSet<>();
        final Map<String, Session> sessions = new LinkedHashMap<>();
        final Map<String, TeamMessageNotifyTypeEnum> teamNotify = new HashMap<>();

        Session session(String contactId, SessionTypeEnum type) {
            String key = type + "/" + contactId;
            Session s = sessions.get(key);
            if (s == null) {
                s = new Session(contactId, type);
                sessions.put(key, s);
            }
            return s;
        }
    }

    static final class Session implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        final List<IMMessage> messages = new ArrayList<>();
        int unread;

        Session(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        private IMMessage last() {
            return messages.get(messages.size() - 1);
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getFromAccount() {
            return last().getFromAccount();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last().getMsgType();
        }

        @Override
        public String getContent() {
            return last().getContent();
        }

        @Override
        public long getTime() {
            return last().getTime();
        }
    }

    static final class Room {
        final Map<String, String> members = new LinkedHashMap<>();
        final List<ChatRoomMessage> history = new ArrayList<>();
    }

    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;
    private static long lastTime;
    private static String chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
    private static SessionTypeEnum chattingType = SessionTypeEnum.None;
    private static IMMessageFilter filter;
    private static boolean pushEnabled;
    private static long broadcastId;
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();

    static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    static final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    static final List<Observer<BroadcastMessage>> broadcastObservers = new ArrayList<>();
    static final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    static final List<Observer<List<ChatRoomMessage>>> roomObservers = new ArrayList<>();

    private NimServer() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static synchronized <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register && observer != null) {
            list.add(observer);
        }
    }

    private static <T> void dispatch(final List<Observer<T>> list, final T event) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Observer<T>> copy;
                synchronized (NimServer.class) {
                    copy = new ArrayList<>(list);
                }
                for (Observer<T> o : copy) {
                    o.onEvent(event);
                }
            }
        });
    }

    private static User user(String acc) {
        User u = users.get(acc);
        if (u == null) {
            u = new User();
            users.put(acc, u);
        }
        return u;
    }

    private static long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    // ---- log in ----

    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized StatusCode getStatus() {
        return status;
    }

    public static boolean isValid(LoginInfo info) {
        return !empty(info.getAccount()) && !empty(info.getToken());
    }

    private static void setStatus(StatusCode code) {
        status = code;
        dispatch(statusObservers, code);
    }

    /** Logs the account in; an empty account or token is refused with CODE_PASSWORD_ERROR. */
    public static synchronized int login(LoginInfo info) {
        // Any non-empty account and token are accepted because no token is checked, unlike the
        // SDK, whose server refuses a wrong token with CODE_PASSWORD_ERROR.
        if (info == null || !isValid(info)) {
            return CODE_PASSWORD_ERROR;
        }
        if (account != null && !account.equals(info.getAccount())) {
            leaveAllRooms();
        }
        account = info.getAccount();
        user(account);
        // The status jumps straight from UNLOGIN to LOGINED, so observers never see the CONNECTING
        // or LOGINING steps that the SDK reports on the way.
        setStatus(StatusCode.LOGINED);
        return CODE_SUCCESS;
    }

    public static synchronized void logout() {
        signOff(StatusCode.UNLOGIN);
    }

    /** The server drops this client, e.g. KICKOUT when the account logs in on another device. */
    public static synchronized void kick(StatusCode code) {
        signOff(code);
    }

    private static void signOff(StatusCode code) {
        if (account == null) {
            return;
        }
        leaveAllRooms();
        account = null;
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
        setStatus(code);
    }

    private static void leaveAllRooms() {
        for (Room r : rooms.values()) {
            r.members.remove(account);
        }
    }

    // ---- profile, blacklist, team, push ----

    static synchronized int updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) {
            return CODE_NOT_LOGGED_IN;
        }
        if (fields != null) {
            user(account).info.putAll(fields);
        }
        return CODE_SUCCESS;
    }

    private static String nameOf(String acc) {
        Object name = user(acc).info.get(UserInfoFieldEnum.Name);
        return name == null ? acc : String.valueOf(name);
    }

    static synchronized int setBlacklisted(String other, boolean add) {
        if (account == null) {
            return CODE_NOT_LOGGED_IN;
        }
        if (empty(other)) {
            return CODE_PARAM_ERROR;
        }
        if (add) {
            user(account).blacklist.add(other);
        } else {
            user(account).blacklist.remove(other);
        }
        return CODE_SUCCESS;
    }

    static synchronized boolean isBlacklisted(String other) {
        return account != null && user(account).blacklist.contains(other);
    }

    static synchronized int muteTeam(String teamId, TeamMessageNotifyTypeEnum type) {
        if (account == null) {
            return CODE_NOT_LOGGED_IN;
        }
        if (empty(teamId) || type == null) {
            return CODE_PARAM_ERROR;
        }
        user(account).teamNotify.put(teamId, type);
        return CODE_SUCCESS;
    }

    static synchronized void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    static synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    // ---- P2P messages ----

    static synchronized void setChattingAccount(String acc, SessionTypeEnum type) {
        chattingAccount = acc;
        chattingType = type;
    }

    static synchronized void setFilter(IMMessageFilter f) {
        filter = f;
    }

    /** Sends a P2P message of the logged-in account. */
    static synchronized int sendMessage(IMMessage message) {
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            return CODE_NOT_LOGGED_IN;
        }
        return send(account, (LocalMessage) message);
    }

    private static int send(String from, LocalMessage message) {
        String to = message.getSessionId();
        // Only P2P sessions are served, so a team message fails with CODE_PARAM_ERROR, whereas the
        // SDK delivers it to the team's members.
        if (empty(to) || message.getSessionType() != SessionTypeEnum.P2P) {
            message.setStatus(MsgStatusEnum.fail);
            return CODE_PARAM_ERROR;
        }
        if (user(to).blacklist.contains(from)) {
            message.setStatus(MsgStatusEnum.fail);
            return CODE_IN_BLACKLIST;
        }
        message.fromAccount = from;
        message.time = nextTime();
        message.setStatus(MsgStatusEnum.success);
        user(from).session(to, SessionTypeEnum.P2P).messages.add(message);

        LocalMessage received = message.copy();
        received.sessionId = from;
        boolean local = to.equals(account);
        if (!local || filter == null || !filter.shouldIgnore(received)) {
            Session s = user(to).session(from, SessionTypeEnum.P2P);
            s.messages.add(received);
            boolean counted = received.getConfig() == null || received.getConfig().enableUnreadCount;
            boolean viewing = local && (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                    || (from.equals(chattingAccount) && chattingType == SessionTypeEnum.P2P));
            if (counted && !viewing) {
                s.unread++;
                if (local && (received.getConfig() == null || received.getConfig().enablePush)) {
                    final String title = nameOf(from);
                    final IMMessage shown = received;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            LocalNotifier.notify(title, shown);
                        }
                    });
                }
            }
        }
        if (local) {
            dispatch(messageObservers, Collections.<IMMessage>singletonList(received));
        }
        return CODE_SUCCESS;
    }

    static synchronized int totalUnread() {
        int total = 0;
        if (account != null) {
            for (Session s : user(account).sessions.values()) {
                total += s.unread;
            }
        }
        return total;
    }

    static synchronized void clearUnread(String contactId, SessionTypeEnum type) {
        if (account != null && contactId != null) {
            user(account).session(contactId, type).unread = 0;
        }
    }

    static synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (account != null) {
            for (Session s : user(account).sessions.values()) {
                if (!s.messages.isEmpty()) {
                    list.add(s);
                }
            }
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    /** The stored messages of one session of the logged-in account, oldest first. */
    public static synchronized List<IMMessage> sessionMessages(String contactId, SessionTypeEnum type) {
        if (account == null || contactId == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(user(account).session(contactId, type).messages);
    }

    static synchronized void updateStatus(IMMessage message) {
        if (account == null || message == null) {
            return;
        }
        List<IMMessage> all = new ArrayList<>();
        for (Session s : user(account).sessions.values()) {
            all.addAll(s.messages);
        }
        for (Room r : rooms.values()) {
            all.addAll(r.history);
        }
        for (IMMessage m : all) {
            if (m != message && m.getUuid().equals(message.getUuid())) {
                m.setStatus(message.getStatus());
            }
        }
    }

    // ---- chat rooms ----

    private static Room room(String roomId) {
        Room r = rooms.get(roomId);
        if (r == null) {
            r = new Room();
            rooms.put(roomId, r);
        }
        return r;
    }

    /** Without a nick of its own, a member shows under its profile name. */
    private static void enter(String acc, String roomId, String nick) {
        // A room is created on its first entry, while the SDK can enter only rooms that already
        // exist on the server.
        room(roomId).members.put(acc, empty(nick) ? nameOf(acc) : nick);
    }

    static synchronized int enterRoom(String roomId, String nick) {
        if (account == null) {
            return CODE_ROOM_CONNECTION;
        }
        if (empty(roomId)) {
            return CODE_PARAM_ERROR;
        }
        enter(account, roomId, nick);
        return CODE_SUCCESS;
    }

    /** The nick of the logged-in account in a room, or null when it is not in it. */
    static synchronized String nickInRoom(String roomId) {
        Room r = rooms.get(roomId);
        return r == null || account == null ? null : r.members.get(account);
    }

    static synchronized void exitRoom(String roomId) {
        Room r = rooms.get(roomId);
        if (r != null && account != null) {
            r.members.remove(account);
        }
    }

    static synchronized int sendRoomMessage(ChatRoomMessage message) {
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            return CODE_ROOM_CONNECTION;
        }
        return sendToRoom(account, (LocalMessage) message);
    }

    private static int sendToRoom(String from, LocalMessage message) {
        Room r = message.getSessionId() == null ? null : rooms.get(message.getSessionId());
        if (r == null || !r.members.containsKey(from)) {
            message.setStatus(MsgStatusEnum.fail);
            return CODE_ROOM_STATE;
        }
        message.fromAccount = from;
        message.time = nextTime();
        message.setStatus(MsgStatusEnum.success);
        r.history.add((ChatRoomMessage) message.copy());
        if (account != null && !from.equals(account) && r.members.containsKey(account)) {
            dispatch(roomObservers, Collections.singletonList((ChatRoomMessage) message.copy()));
        }
        return CODE_SUCCESS;
    }

    static synchronized List<ChatRoomMessage> history(String roomId, long startTime, int limit) {
        List<ChatRoomMessage> list = new ArrayList<>();
        Room r = roomId == null ? null : rooms.get(roomId);
        if (r == null) {
            return list;
        }
        boolean fromNow = startTime >= lastTime;
        for (int i = r.history.size() - 1; i >= 0 && list.size() < limit; i--) {
            ChatRoomMessage m = r.history.get(i);
            if (fromNow || m.getTime() < startTime) {
                list.add((ChatRoomMessage) ((LocalMessage) m).copy());
            }
        }
        return list;
    }

    /** The accounts in a room, in order of entry. */
    public static synchronized List<String> roomMembers(String roomId) {
        Room r = rooms.get(roomId);
        return r == null ? new ArrayList<String>() : new ArrayList<>(r.members.keySet());
    }

    // ---- the other clients (for tests) ----

    /** Another account enters a room. */
    public static synchronized void enterRoomAs(String acc, String roomId, String nick) {
        enter(acc, roomId, nick);
    }

    /** Another account sends a text message to a room it has entered; returns the result code. */
    public static synchronized int sendToRoomAs(String from, String roomId, String text, Map<String, Object> extension) {
        LocalChatRoomMessage m = new LocalChatRoomMessage(roomId, text);
        m.setRemoteExtension(extension);
        return sendToRoom(from, m);
    }

    /** Another account sends a P2P text message; returns the result code. */
    public static synchronized int sendAs(String from, String to, String text, Map<String, Object> extension) {
        LocalMessage m = new LocalMessage(to, SessionTypeEnum.P2P, MsgTypeEnum.text, text);
        m.setRemoteExtension(extension);
        return send(from, m);
    }

    /** A broadcast message reaches the logged-in client. */
    public static synchronized void broadcast(String from, String content) {
        if (account != null) {
            dispatch(broadcastObservers, new BroadcastMessage(++broadcastId, from, content, nextTime()));
        }
    }

    /** A custom notification from another account reaches the logged-in client. */
    public static synchronized void notifyCustom(String from, String content) {
        if (account != null) {
            CustomNotification n = new CustomNotification();
            n.setSessionId(from);
            n.setSessionType(SessionTypeEnum.P2P);
            n.setFromAccount(from);
            n.setContent(content);
            n.setTime(nextTime());
            dispatch(notificationObservers, n);
        }
    }

    /**
     * A new client process starts (NIMClient.init): the previous client's login, room places,
     * observers and settings are gone; what the server stores stays.
     */
    public static synchronized void startClient() {
        if (account != null) {
            leaveAllRooms();
        }
        status = StatusCode.UNLOGIN;
        account = null;
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
        filter = null;
        pushEnabled = false;
        statusObservers.clear();
        messageObservers.clear();
        broadcastObservers.clear();
        notificationObservers.clear();
        roomObservers.clear();
    }

    /** Forgets every account, room, observer and login, as a fresh install. */
    public static synchronized void reset() {
        startClient();
        users.clear();
        rooms.clear();
    }
}
