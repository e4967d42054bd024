/*
 * Base chat-room fragment that reads the session from its arguments, listens for incoming
 * chat-room messages through the NIM observer and for local send results through EventBus, and
 * hands both to subclasses through refreshMessages, onMessagesReceived and onNewMessage. The
 * session id, session type, host id and push config are static, so the static send methods use
 * whatever the most recent onCreate or RoomSetupEvent set. Every outgoing message passes through
 * sendMessage, which stamps the sender's profile into the remote extension, sends it, and posts
 * SendMessageEvent on every outcome so the local list can update. Register and unregister calls
 * are paired across the lifecycle: the message observer in onViewCreated and onDestroyView,
 * EventBus in onStart and onDestroyView, the chatting account in onResume and onPause.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.base.BaseFragment;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.ui.event.ChatRoomEvent;
import com.drabenia.socialgame.joying.ui.event.SendMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.event.RoomSetupEvent;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class NimAbsChatFragment extends BaseFragment{
    /**
     * Shared by every send; sendMessage rewrites enablePush on this single object before each
     * message, so its value reflects the session type of the latest send.
     */
    private static CustomMessageConfig config;

    /**
     * Number of shown messages the first history load collects before it stops pulling more
     * batches.
     */
    protected final int pageSize = 15;

    protected DataManager dataManager;

    /**
     * Messages the subclass shows; subclasses append to it and sort it in place, and the list
     * fragment's adapter is bound to this same list.
     */
    protected List<IMMessage> messages = new ArrayList<>();

    /**
     * Static so the static send methods can read it; overwritten by each onCreate and by
     * RoomSetupEvent. While empty, isCurrentSession matches no message.
     */
    protected static String sessionId = "";

    protected static SessionTypeEnum sessionType;

    /**
     * Compared with AppConfig.uid in sendMessage to set is_host; Bundle.getInt gives 0 when the
     * argument is absent.
     */
    protected static int masterId;

    /**
     * Extra-type values that isFilterType accepts; while null, no message is accepted.
     */
    protected List<Integer> filterTypes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        masterId = getArguments().getInt("masterId");

        dataManager = App.getDiComponent().appGraph();

        sessionId = getArguments().getString("account");

        // A missing or null type argument falls back to ChatRoom.
        sessionType = getArguments().getSerializable("type") == null ? SessionTypeEnum.ChatRoom : (SessionTypeEnum) getArguments().getSerializable("type");

        //设置静音
        NIMSDK.getTeamService().muteTeam(sessionId, TeamMessageNotifyTypeEnum.Mute).setCallback(new RequestCallback<Void>() {
            // All three outcomes of the mute request are ignored, so a failed mute produces no
            // feedback.
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });

        // Creates the shared config on the first call; later calls return the same object.
        getConfig();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the receive observer; onDestroyView removes it with the same messageObserver
        // instance, so that field must stay the same object in between.
        observeMessages(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second registration when onStart runs again, since unregistering
        // happens only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Lazily creates the shared config with push on and unread counting off.
     */
    private static CustomMessageConfig getConfig() {
        if (config == null) {
            config = new CustomMessageConfig();
            config.enablePush = true;
            config.enableUnreadCount = false;
        }
        return config;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the chatting account while paused; onResume sets it back to the current session.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        observeMessages(false);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onReceiveSetUpEvent(RoomSetupEvent event) {
        // Switches the static session to the event's group and lets the subclass reload; in this
        // code this is the only caller of refreshMessages.
        sessionId = event.getGroupID();
        refreshMessages();
    }

    @Subscribe
    public void onReceiveSendMessageEvent(SendMessageEvent event) {
        // Events without a message are ignored; every other send result, failed ones included,
        // reaches onNewMessage.
        if (event == null || event.getMessage() == null) {
            return;
        }

        onNewMessage(event.getMessage());
    }

    protected boolean isFilterType(IMMessage msg) {
        if (msg == null || filterTypes == null) {
            return false;
        }
        
        // Returns true when the message's extra type is in filterTypes, meaning the subclass
        // should show it. For example with 1094 in the list, a message from sendText returns true.
        return filterTypes.indexOf(Util.getMessageExtraType(msg)) != -1;
    }

    protected boolean isCurrentSession(IMMessage msg) {
        // Both ids must be non-empty and equal.
        return msg != null && !TextUtils.isEmpty(msg.getSessionId()) && !TextUtils.isEmpty(sessionId)
                && sessionId.equals(msg.getSessionId());
    }

    protected abstract void refreshMessages();

    protected abstract void onMessagesReceived(List<ChatRoomMessage> list);

    protected abstract void onNewMessage(IMMessage message);


    /**
     * 发送文本消息
     *
     * @param context
     * @param msg     内容
     */
    public void sendText(Context context, String msg) {
        // Tags the text with extra type 1094; sendMessage then merges the sender fields into the
        // same extension.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(sessionId, msg);
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1094);
        message.setRemoteExtension(map);
        sendMessage(context, message);
    }

    public void sendLook(Context context, IMMessage msg) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(sessionId, "look");
        // Copies the given message's extension, so its type and other keys are sent again under a
        // "look" body.
        message.setRemoteExtension(msg.getRemoteExtension());
        sendMessage(context, message);
    }

    public void sendPublic(String msg) {
        // Makes no SDK call: it only posts SendMessageEvent locally, without the sender fields
        // that sendMessage adds. Extra type 36 is not in the list fragment's filterTypes, so its
        // onNewMessage does not add it.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(sessionId, "public");
        Map<String, Object> map = new HashMap<>();
        map.put("type", 36);
        map.put("public", msg);
        message.setRemoteExtension(map);
        EventBus.getDefault().post(new SendMessageEvent(message));
    }



    /**
     * 发送透传消息
     *
     * @param type
     * @param map
     */
    public static void sendTransform(Context context, int type, Map<String, Object> map) {
        // A null map stays null, so the message carries only the sender fields added by
        // sendMessage; otherwise the caller's map is changed in place to hold type.
        if (map != null) {
            map.put("type", type);
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(sessionId, "transformMessage");
        message.setRemoteExtension(map);
        sendMessage(context, message);
    }

    /**
     * Same as the overload above, but addressed to the given account instead of the static
     * sessionId.
     */
    public static void sendTransform(Context context, String account, int type, Map<String, Object> map) {
        if (map != null) {
            map.put("type", type);
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(account, "transformMessage");
        message.setRemoteExtension(map);
        sendMessage(context, message);
    }

    /**
     * 发送消息
     *
     * @param context
     * @param message
     */
    public static void sendMessage(final Context context, final ChatRoomMessage message) {
        // Sender fields go in first and the message's own extension is copied over them, so on
        // equal keys the message's values win. For example an extension of type 1094 yields
        // from_vip, nickname, head, is_host, uid and type.
        Map<String, Object> map = new HashMap<>();

        map.put("from_vip", AppConfig.vip);
        map.put("nickname", AppConfig.nickname);
        map.put("head", AppConfig.head);
        map.put("is_host", AppConfig.uid == masterId);
        map.put("uid", AppConfig.uid);
        if (message.getRemoteExtension() != null) {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            map.putAll(remoteExtension);
            message.setRemoteExtension(remoteExtension);
        }
        message.setRemoteExtension(map);
        // Push is on only for P2P sessions; the default ChatRoom type turns it off.
        if (sessionType == SessionTypeEnum.P2P) {
            getConfig().enablePush = true;
        } else {
            getConfig().enablePush = false;
        }
        message.setConfig(config);
        // Success posts both ChatRoomEvent and SendMessageEvent; failure and exception post only
        // SendMessageEvent, so the local list still receives the message.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                EventBus.getDefault().post(new ChatRoomEvent(message));
                EventBus.getDefault().post(new SendMessageEvent(message));
            }

            @Override
            public void onFailed(int code) {
                // 被拉黑时提示，并将消息标记为已发送
                if (code == 7101) {
                    ToastUtil.makeToast(context, context.getString(R.string.black_list_send_tip)).show();
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
                EventBus.getDefault().post(new SendMessageEvent(message));
            }

            @Override
            public void onException(Throwable throwable) {
                EventBus.getDefault().post(new SendMessageEvent(message));
            }
        });
    }

    /**
     * Adds or removes messageObserver according to register.
     */
    private void observeMessages(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(messageObserver, register);
    }

    Observer<List<ChatRoomMessage>> messageObserver = chatRoomMessages -> {
        // Null or empty batches never reach the subclass.
        if (chatRoomMessages != null && !chatRoomMessages.isEmpty()) {
            onMessagesReceived(chatRoomMessages);
        }
    };

    public void sortMessages(List<IMMessage> messages) {
        // Sorts in place by getTime, oldest first; Collections.sort is stable, so messages with
        // equal times keep their relative order.
        Collections.sort(messages, new Comparator() {
            @Override
            public int compare(Object o, Object o2) {
                return this.compareMessages((IMMessage) o, (IMMessage) o2);
            }

            public int compareMessages(IMMessage msg1, IMMessage msg2) {
                long time1 = msg1.getTime();
                long time2 = msg2.getTime();
                return time1 < time2 ? -1 : (time1 == time2 ? 0 : 1);
            }
        });

    }
}
