/*
 * Holds a chat room's management settings behind plain getter and setter pairs. Every String field
 * except easemob_chatroom_id starts as an empty string, and tong_quality, chatroom_status,
 * wheat_mode and is_show_index start at 1. Each setter stores its argument unchanged, so these
 * defaults last only until a setter replaces them. toString prints every field on one line.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ChatManageInfo extends BaseBean {

    /**
     * id : 14
     * title : 撒娇
     * cover : Public/image/82/ee/a7130a862901608a9c5a380f6555.jpg
     * intro : 得到的点点
     * chatroom_cover : Public/image/93/5f/e6425c696b739ed737d6f4176b44.jpg
     * tong_quality : 1.00
     * easemob_chatroom_id : 154985448598537787
     * password :
     * chatroom_status : 1    0关闭1开启声播间索引中显示
     * wheat_mode : 1              接口返回
     * is_show_index : 0   是否显示在主页
     * is_open : 1
     * qiniu_cover : 七牛图片地址
     * qiniu_chatroom_cover : 七牛图片地址
     */

    private int id;

    /**
     * Empty-string defaults let callers display or concatenate these without a null check, but a
     * setter given null puts null back.
     */
    private String title = "";
    private String cover = "";
    private String intro = "";
    private String chatroom_cover = "";
    /**
     * Starts at 1 while id and is_open start at 0; this class gives no meaning to any of the
     * numeric codes.
     */
    private int tong_quality = 1;
    /**
     * Unlike the other String fields this one has no initializer, so getEasemob_chatroom_id
     * returns null until it is set.
     */
    private String easemob_chatroom_id;
    private String password = "";
    private int chatroom_status = 1;
    private int wheat_mode =1; //麦位状态 房主跟普通用户进来默认状态 1无位 2 有位
    private int is_show_index = 1; //是否在主页显示
    /**
     * No initializer, so it reads 0 until setIs_open is called.
     */
    private int is_open;
    private String qiniu_cover = "";
    private String qiniu_chatroom_cover = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getChatroom_cover() {
        return chatroom_cover;
    }

    public void setChatroom_cover(String chatroom_cover) {
        this.chatroom_cover = chatroom_cover;
    }

    public int getTong_quality() {
        return tong_quality;
    }

    public void setTong_quality(int tong_quality) {
        this.tong_quality = tong_quality;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    /**
     * Returns an empty string, not null, unless setPassword was given null.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getChatroom_status() {
        return chatroom_status;
    }

    public void setChatroom_status(int chatroom_status) {
        this.chatroom_status = chatroom_status;
    }

    public int getWheat_mode() {
        return wheat_mode;
    }

    public void setWheat_mode(int wheat_mode) {
        this.wheat_mode = wheat_mode;
    }

    public int getIs_show_index() {
        return is_show_index;
    }

    public void setIs_show_index(int is_show_index) {
        this.is_show_index = is_show_index;
    }

    public String getQiniu_cover() {
        return qiniu_cover;
    }

    public void setQiniu_cover(String qiniu_cover) {
        this.qiniu_cover = qiniu_cover;
    }

    public String getQiniu_chatroom_cover() {
        return qiniu_chatroom_cover;
    }

    public void setQiniu_chatroom_cover(String qiniu_chatroom_cover) {
        this.qiniu_chatroom_cover = qiniu_chatroom_cover;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order, wrapping String fields in single
        // quotes; a null String prints as null. For example, a fresh instance shows
        // easemob_chatroom_id='null' and tong_quality=1. The password value appears in the output
        // as it is stored.
        return "ChatManageInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", intro='" + intro + '\'' +
                ", chatroom_cover='" + chatroom_cover + '\'' +
                ", tong_quality=" + tong_quality +
                ", easemob_chatroom_id='" + easemob_chatroom_id + '\'' +
                ", password='" + password + '\'' +
                ", chatroom_status=" + chatroom_status +
                ", wheat_mode=" + wheat_mode +
                ", is_show_index=" + is_show_index +
                ", is_open=" + is_open +
                ", qiniu_cover='" + qiniu_cover + '\'' +
                ", qiniu_chatroom_cover='" + qiniu_chatroom_cover + '\'' +
                '}';
    }
}
