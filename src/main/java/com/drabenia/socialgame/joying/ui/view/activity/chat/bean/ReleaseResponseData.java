/*
 * Holds a new room's int id and its chat id, kept as a String, as public fields.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ReleaseResponseData extends BaseBean {
    /**
     * id : 某个iId
     * easemob_chatroom_id : 161576087335989557 环信id
     */


    public int id;
    public String easemob_chatroom_id;
}
