/*
 * Static wrappers over the NIM ChatRoomService. enterRoom registers the caller's callback on the
 * enter request, while exitRoom issues the exit and returns without waiting for it.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public class ChatRoomApi {
    /**
     * The callback receives the enter result asynchronously, and roomId is wrapped in a fresh
     * EnterChatRoomData.
     */
    public static void enterRoom(String roomId, RequestCallback<EnterChatRoomResultData> callback) {
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(new EnterChatRoomData(roomId), 1)
                .setCallback(callback);
    }

    public static void kickMember(String roomId, String account, RequestCallback<Void> callback) {
        // 踢人暂未实现，回调不会被调用
    }

    public static void exitRoom(String roomId, RequestCallback<Void> callback) {
        NIMClient.getService(ChatRoomService.class)
                .exitChatRoom(roomId);
    }

}
