/*
 * Sends a chosen look item to the chat room without any network call. It builds a chat room text
 * message, attaches the item's data as a remote extension, posts it on the default EventBus as a
 * ChatRoomEvent, and then asks the view to refresh.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.presenter;

import com.netease.nim.uikit.common.bean.LookData;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.base.rx.BasePresenter;
import com.drabenia.socialgame.joying.ui.event.ChatRoomEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.contract.ChatSimpleContract;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LookPresenter extends BasePresenter<ChatSimpleContract.View2> implements ChatSimpleContract.Presenter {
    @Inject
    LookPresenter() {
    }

    public void sendLook(LookData data) {
        IMMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("sessionId", "look");
        Map<String, Object> content = new HashMap<>();
        // The extension carries a fixed type of -1099 together with the look id, the current
        // AppConfig.uid and the item icon.
        content.put("type", -1099);
        content.put("look_id", data.id);
        content.put("uid", AppConfig.uid);
        content.put("image", data.icon);
        message.setRemoteExtension(content);
        // What happens to the message depends on whichever subscribers are registered for
        // ChatRoomEvent.
        EventBus.getDefault().post(new ChatRoomEvent(message));
        view.onRefresh();
    }
}
