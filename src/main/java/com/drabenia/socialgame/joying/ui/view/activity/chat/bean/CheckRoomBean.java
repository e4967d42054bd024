/*
 * Holds the result of a room check behind plain getters and setters: a chatroom_id that can carry
 * status codes, the chat id, title, host uid, a password flag, a role code and a quality flag.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class CheckRoomBean extends BaseBean {

    /**
     * chatroom_id : -1
     * easemob_chatroom_id : 0
     * title : 0
     */

    private String chatroom_id;//;--1未创建群组，2正在解散群组，3接口异常
    private String easemob_chatroom_id;
    private String title;
    private int uid; //主持人的id
    /**
     * An int flag left at 0 until it is set; the setter accepts any value without checking its
     * range.
     */
    private int is_password;
    private int manager_role;//role 0普通1主持2副主持3房主
    private int tong_quality;//是否认证 0否1是

    public int getTong_quality() {
        return tong_quality;
    }

    public void setTong_quality(int tong_quality) {
        this.tong_quality = tong_quality;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public int getManager_role() {
        return manager_role;
    }

    public void setManager_role(int manager_role) {
        this.manager_role = manager_role;
    }
}
