/*
 * Holds one room entry for a listing: id, title, cover, a nickname, a head count kept as text so
 * it is shown as received, the chat id and a uid.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ChatRoomTopData extends BaseBean {

    public int id;//ID
    public String title;//名字
    public String cover;//头像
    public String nickname;//昵称
    public String people;//人数
    public String easemob_chatroom_id;//im的房间环信id
    public int uid;
}
