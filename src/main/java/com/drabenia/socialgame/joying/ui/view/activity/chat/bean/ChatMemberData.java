/*
 * Holds one chat room member's identity and display data, plus integer codes for seat position,
 * room role and the signed-in user's manager role, all as public fields with no logic.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ChatMemberData extends BaseBean {

    private static final long serialVersionUID = -6036932345978852712L;
    /**
     * 一个聊天房成员（包括自己）
     */
    public int uid;
    public String head;
    public int vip;
    public String nickname;
    public int position; //0 麦上位1麦下面
    public int role; //0普通1主持2副主持3房主
    public int manager_role; //登陆人的角色 1.坐席用户 2.坐席运营 3运营
    public int owner_uid; //房间主持人的uid

}
