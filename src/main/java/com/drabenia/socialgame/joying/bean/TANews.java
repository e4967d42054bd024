/*
 * Holds one post entry as read-only values with plain getters and no setters, so it reflects only
 * what was filled in.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A post of a user: its text, image, circle and the latest comment.
 */
public class TANews extends BaseBean {
    private String head;
    private String nickname;
    /**
     * Held as an int; a present-day epoch time fits here only in seconds, since in milliseconds it
     * passes the int limit of about 2.1 billion.
     */
    private int publish_time;
    private String posts_image;
    private String posts_title;
    private String posts_content;
    /**
     * A count of comments, separate from comment_content, which holds the text of one comment
     * only.
     */
    private int comment_count;
    private String circle_title;
    private String comment_content;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public String getPosts_image() {
        return posts_image;
    }

    public String getPosts_title() {
        return posts_title;
    }

    public String getPosts_content() {
        return posts_content;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCircle_title() {
        return circle_title;
    }

    public String getComment_content() {
        return comment_content;
    }
}
