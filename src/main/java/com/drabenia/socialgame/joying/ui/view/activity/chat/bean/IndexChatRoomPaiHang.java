package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import java.util.List;

/**
 * One ranking of the chat room home; type 1 ranks rooms (cover), 2 and 3 rank users (head).
 */
public class IndexChatRoomPaiHang extends BaseBean {
    private int type;
    private List<DataBean> data;

    public int getType() {
        return type;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A ranked entry.
     */
    public static class DataBean extends BaseBean {
        private String cover;
        private String head;

        public String getCover() {
            return cover;
        }

        public String getHead() {
            return head;
        }
    }
}
