package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Room listing entry without member details; is_full and is_white_user gate entry.
 */
public class RoomData extends BaseBean {

    private static final long serialVersionUID = -80786860265719046L;
    /**
     * 声波房间的具体信息，不含成员信息
     */
    public int id;
    public String type;
    public String title;//声波房间图标头像名称
    public String people;//人数
    public String nickname;//房主或者会长昵称
    public String cover;//房主或者会长头像地址
    public String easemob_chatroom_id;//IM的房间环信id
    public int uid;
    /**
     * Despite the name, 1 means a seat is free.
     */
    public int is_full; //  判断是否有位置 0无位置 1有位置，房主和会长都是1
    public int is_white_user;//0 不是白名单用户 1是；只有房间内用户是 1 才会变成 0 ，其余一直是0
    public int is_password;
}
