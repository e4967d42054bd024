package com.netease.nim.uikit.common.bean;

import java.io.Serializable;

/**
 * A chat room interaction ("look") a member can send: its id, title and icon (an image URL, or a
 * drawable id written as digits).
 */
public class LookData implements Serializable {
    public int id;
    public String title;
    public String icon;
}
