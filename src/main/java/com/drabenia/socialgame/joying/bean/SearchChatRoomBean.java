/*
 * Holds one chat room search hit as read-only values with plain getters and no setters.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A chat room found by search; id and is_full come as text.
 */
public class SearchChatRoomBean extends BaseBean {
    /**
     * Kept as text, so a caller that needs a numeric room id must parse it and handle a
     * non-numeric value.
     */
    private String id;
    private String title;
    private String cover;
    private String type;
    private int people;
    private String is_full;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getType() {
        return type;
    }

    public int getPeople() {
        return people;
    }

    public String getIs_full() {
        return is_full;
    }
}
