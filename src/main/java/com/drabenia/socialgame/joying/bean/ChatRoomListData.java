/*
 * Carries one chat room row as read-only data: every field has a getter and none has a setter, so
 * values stay as they were filled. The room's tags come as a nested list, and each tag pairs its
 * text with a colour.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * One chat room of a tag list, with its type tags.
 */
public class ChatRoomListData extends BaseBean {
    private int id;
    private String easemob_chatroom_id;
    private String title;
    private int uid;
    private String anchor_nickname;
    private String nickname;
    private int is_password;
    private int people;
    private String cover;
    /**
     * The getter hands out this list itself, not a copy, so a caller that edits it changes the
     * room's tags; it stays null if never filled.
     */
    private List<TypeTagBean> type_tag;

    public int getId() {
        return id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_password() {
        return is_password;
    }

    public int getPeople() {
        return people;
    }

    public String getCover() {
        return cover;
    }

    public List<TypeTagBean> getType_tag() {
        return type_tag;
    }

    /**
     * A type tag: its title and its background colour as hex without the leading #.
     */
    public static class TypeTagBean extends BaseBean {
        private String title;
        private String bg_color;

        public String getTitle() {
            return title;
        }

        public String getBg_color() {
            return bg_color;
        }
    }
}
