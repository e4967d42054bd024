/*
 * Holds one ranking response as a data holder with only getters, so its values come from whatever
 * builds it from the server's reply.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * A ranking page: type lists the ranking types as comma-separated ids, data the ranked entries.
 */
public class BangDanResult extends BaseBean {
    private String type;
    /**
     * total_money and each entry's money arrive as strings, so they must be parsed before any
     * arithmetic.
     */
    private String total_money;
    /**
     * This stays null if nothing filled it, so check it before iterating.
     */
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public String getTotal_money() {
        return total_money;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A ranked room or user; the ids, sex and vip come as text.
     */
    public static class DataBean extends BaseBean {
        /**
         * Every field of an entry is a string, ids and money included, so numeric sorting or
         * comparison needs parsing first.
         */
        private String chatroom_id;
        private String uid;
        private String cover;
        private String head;
        private String title;
        private String nickname;
        private String sex;
        private String vip;
        private String money;

        public String getChatroom_id() {
            return chatroom_id;
        }

        public String getUid() {
            return uid;
        }

        public String getCover() {
            return cover;
        }

        public String getHead() {
            return head;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getVip() {
            return vip;
        }

        public String getMoney() {
            return money;
        }
    }
}
