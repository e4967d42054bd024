/*
 * Reacts to the leave-room broadcast. On the matching action it always clears local room state
 * through ChatRoomManager.leaveRoom first, and msgType then picks the follow-up: 1031 passes a
 * room-closing notice to ChatRoomManager1.leave, while 1041 passes the uid and a kick notice to
 * ChatRoomManager1.shotOffMember and asks ChatRoomApi to remove that account.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.ChatRoomManager1;
import com.netease.nimlib.sdk.RequestCallback;

public class LeaveBroadCastReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action.leaveroom.taobaobao".equals(action)) {
            // Missing extras default to 0, so an intent without msgType only leaves the room.
            int uid = intent.getIntExtra("uid", 0);
            intent.getStringExtra("chatRoomId");
            int msgType = intent.getIntExtra("msgType", 0);
            String easemob_chatroom_id = intent.getStringExtra("easemob_chatroom_id");
            ChatRoomManager.leaveRoom();
            switch(msgType){
                case 1031:
                    ChatRoomManager1.leave("主播已离开房间,聊天室即将关闭!");
                    break;
                case 1041:
                    ChatRoomManager1.shotOffMember(uid, "你已被主播踢出房间!");
                    // The uid is sent as its decimal text, so 42 becomes "42".
                    ChatRoomApi.kickMember(easemob_chatroom_id, uid + "", new RequestCallback<Void>() {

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
                    break;
            }
        }
    }
}
