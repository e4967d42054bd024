/*
 * Holds one chat member's nickname, head string and uid, plus int position and role codes, as
 * public fields.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ChatMemberData extends BaseBean {

    public String nickname;
    public String head;
    public int position;
    public int uid;
    public int role;
}
