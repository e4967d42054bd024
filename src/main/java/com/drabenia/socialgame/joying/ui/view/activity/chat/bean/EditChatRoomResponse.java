/*
 * Holds an edited room's id and chat id as public String fields, without extending BaseBean.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

public class EditChatRoomResponse {
    /**
     * 编辑聊天室响应
     */
    public String id;
    public String easemob_chatroom_id;
}
