/*
 * Pairs a group ID with a session type, both fixed at construction; only the group ID can be read
 * back, through getGroupID.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.event;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 房间设置信息变更
 */

public class RoomSetupEvent {
    private String mGroupID;
    private SessionTypeEnum mSessionType;

    public RoomSetupEvent(String groupID, SessionTypeEnum sessionTypeEnum){
        mGroupID      = groupID;
        mSessionType  = sessionTypeEnum;
    }

    public String getGroupID() {
        return mGroupID;
    }
}
