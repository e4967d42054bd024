/*
 * Describes one room currently playing, with room id, a uid, title, cover, two nicknames and the
 * chat id, as public fields.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class GoingChatRoomData extends BaseBean {

    /**
     * 正在播放直播房实体
     */
    public int chatroom_id;
    public int uid;
    public String title;
    public String cover;
    public String nickname;
    public String anchor_nickname;
    public String easemob_chatroom_id;
}
