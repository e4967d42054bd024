/*
 * Holds one chat room member's profile as public fields with no logic, plus a nested type for the
 * entries in adder.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

public class ChatHeadMemberData extends BaseBean {

    /**
     * 一个聊天房成员（包括自己）
     */
    public int uid;
    public String head;
    public int vip;
    public int age;
    public String nickname;
    public int sex;
    public int chatroom_id;
    public int is_follow;
    public int is_gag;
    /**
     * Left null until assigned, so reading it needs a null check; each entry carries only an id
     * and a title.
     */
    public List<ChatHeadMemberPlayData> adder;

    public static class ChatHeadMemberPlayData extends BaseBean {
        public int id;
        public String title;
    }
}
