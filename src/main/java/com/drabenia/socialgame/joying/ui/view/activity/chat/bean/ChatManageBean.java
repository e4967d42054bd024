/*
 * Carries a chat room's editable settings as public fields and implements Serializable directly,
 * so an instance can be written and read back whole.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import java.io.Serializable;

public class ChatManageBean implements Serializable {
	private static final long serialVersionUID = 7406705175953436222L;
	public int id;
    public String title;
    public String cover;
    public int wheat_mode;
    /**
     * Starts as an empty string rather than null, so reading it before any assignment never yields
     * null.
     */
    public String password = "";
    public String im_id;
    public boolean need;
    public int originalMode;
    public int chatroom_status;        // 0关闭1开启声播间索引中显示
    public int is_show_index;
    public String qiniu_cover;
}
