// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.MsgServiceObserve): incoming P2P
// messages, broadcasts and custom notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register);

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
}
