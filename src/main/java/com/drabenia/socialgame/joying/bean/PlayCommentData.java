/*
 * Holds one comment: author head and nickname, content, a long publish_time and a float star
 * rating.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class PlayCommentData extends BaseBean {

    public String head;
    public String nickname;
    public String content;
    public long publish_time;
    public float star;
}
