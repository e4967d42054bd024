/*
 * Models a chat room's detail payload: the room's identity and settings, the caller's own role,
 * gag and join state, a seat list of ChartMemBerSeatBean entries, and two nested host records. All
 * fields are private and reached through plain getter and setter pairs that store and return
 * values unchanged. None of the fields has an initializer, so object fields and the users list
 * read null and int fields read 0 until they are set. EmceeBean and ChatroomEmceeBean share the
 * same four fields and accessors but are separate types, so one cannot be assigned to the other.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

public class ChatRoomDetaileBean extends BaseBean {

    /**
     * id : 16
     * title : 就是了呀
     * cover : Public/image/3c/2e/36e4b751ceb5259a4fd2ac818d77.jpg
     * intro : 得到的点点
     * chatroom_cover : Public/image/54/91/1f1f219534635c8803cdd187f13d.jpg
     * tong_quality :
     * easemob_chatroom_id : 157067621220995493
     * password :
     * init_count : 0
     * tong_type : 4
     * send_msg_time : 0
     * users: [
     * {
     * "uid":"1",
     * "head":"chaoren.jpg",
     * "vip":"0",
     * "nickname":"昵称",
     * "is_gag":"0",  0能说话1禁言
     * "mic_user_status": 1,1正常 2申请 3闭麦,
     * "position":"0",0麦下用户1麦上用户
     * "role":"0"0用户1主持人2副主持人3房主运营
     * }
     * ],
     * wheat_mode : 1
     * online_count : 8
     * is_joined : 0  0未加入播放间1已加入
     * nickname : 昵称
     * vip : 0
     * role : 0
     * commom_user_uid : 1
     * commom_user_vip : 0
     * commom_user_nickname : 昵称
     * commom_user_head : chaoren.jpg
     * is_gag : 0
     * money : 0.00
     * manager_role : 0     角色 运营=3，坐席=1
     */

    private int id;
    /**
     * No initializers here, so these Strings start as null, unlike the empty-string defaults in
     * ChatManageInfo.
     */
    private String title;
    private String chatroom_cover;
    private String easemob_chatroom_id;
    private String intro;
    /**
     * Starts at 0, whereas the field of the same name in ChatManageInfo starts at 1.
     */
    private int tong_quality;
    private EmceeBean emcee;//主持人
    private String password;
    private int init_count;
    private int wheat_mode;
    private int is_joined;//0未加入播放间1已加入
    private int is_gag;
    private int role;
    /**
     * Kept as a String, matching the sample value 0.00 with two decimals, so this class does no
     * float rounding on it.
     */
    private String money;
    private String url;
    /**
     * This field's code mapping differs from the one noted on CloseInfoBean's manager_role, so
     * values cannot be carried between the two without checking.
     */
    private int manager_role; // 角色 运营=3，坐席=1
    private int beautiful_id;
    private String cover;
    private int collection;
    /**
     * Held by reference: setUsers stores the caller's list and getUsers returns that same list, so
     * a change made through either is visible through the other.
     */
    private List<ChartMemBerSeatBean> users;
    /**
     * uid : 1
     * vip : 0
     * nickname : 昵称
     * head : chaoren.jpg
     */

    private ChatroomEmceeBean chatroom_emcee;//聊天室人员信息，最后一次离开房间

    public int getTong_quality() {
        return tong_quality;
    }

    public void setTong_quality(int tong_quality) {
        this.tong_quality = tong_quality;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getBeautiful_id() {
        return beautiful_id;
    }

    public void setBeautiful_id(int beautiful_id) {
        this.beautiful_id = beautiful_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWheat_mode() {
        return wheat_mode;
    }

    public void setWheat_mode(int wheat_mode) {
        this.wheat_mode = wheat_mode;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getInit_count() {
        return init_count;
    }

    public void setInit_count(int init_count) {
        this.init_count = init_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChatroom_cover() {
        return chatroom_cover;
    }

    public void setChatroom_cover(String chatroom_cover) {
        this.chatroom_cover = chatroom_cover;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Returns null when no emcee was set, so callers must check it before reading uid or nickname.
     */
    public EmceeBean getEmcee() {
        return emcee;
    }

    public void setEmcee(EmceeBean emcee) {
        this.emcee = emcee;
    }

    /**
     * Kept apart from emcee, so the two fields can hold different people; it returns null if
     * unset.
     */
    public ChatroomEmceeBean getChatroom_emcee() {
        return chatroom_emcee;
    }

    public void setChatroom_emcee(ChatroomEmceeBean chatroom_emcee) {
        this.chatroom_emcee = chatroom_emcee;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getManager_role() {
        return manager_role;
    }

    public void setManager_role(int manager_role) {
        this.manager_role = manager_role;
    }

    public int getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(int is_joined) {
        this.is_joined = is_joined;
    }

    public int getIs_gag() {
        return is_gag;
    }

    public void setIs_gag(int is_gag) {
        this.is_gag = is_gag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ChartMemBerSeatBean> getUsers() {
        return users;
    }

    public void setUsers(List<ChartMemBerSeatBean> users) {
        this.users = users;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    /**
     * Host summary with uid, vip, nickname and head; its accessors only read and write the private
     * fields.
     */
    public static class EmceeBean extends BaseBean{
        private int uid; //主持人id
        private int vip;
        private String nickname;
        private String head;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }

    /**
     * Same shape as EmceeBean but a distinct class, so chatroom_emcee needs this type even when
     * its values match an EmceeBean.
     */
    public static class ChatroomEmceeBean extends BaseBean{
        private int uid; //主持人id
        private int vip;
        private String nickname;
        private String head;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
