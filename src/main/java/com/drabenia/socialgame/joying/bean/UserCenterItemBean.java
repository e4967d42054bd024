package com.drabenia.socialgame.joying.bean;

/**
 * A row of the user center menu: its title and icon.
 */
public class UserCenterItemBean {
    private String title;
    private int imgRes;

    public UserCenterItemBean(String title, int imgRes) {
        this.title = title;
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }
}
