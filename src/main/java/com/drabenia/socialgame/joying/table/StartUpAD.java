/*
 * Holds one start-up ad as a plain mutable bean. The full constructor fills every field at once,
 * while the no-argument one leaves the fields at their defaults for the setters to fill. Nothing
 * is validated, so a start time after the end time is kept as given.
 */
package com.drabenia.socialgame.joying.table;

import java.io.Serializable;

/**
 * A start-up ad as the advert list sends it and the START_UP_AD table keeps it: type and urlid
 * pick what a tap opens, startTime and endTime (seconds) bound when it may be shown.
 */
public class StartUpAD implements Serializable {
    /**
     * Fixed, so Java serialization does not derive a UID from the class shape; objects written
     * before a field change still deserialize, with added fields left at defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so it can be null, unlike the int and long fields below, which default to 0.
     */
    private Long id;
    private String imgpic;
    private String title;
    private String address;
    private int type;
    private int urlid;
    private long startTime;
    private long endTime;

    /**
     * Arguments follow field order. imgpic, title and address are all Strings, type and urlid are
     * both ints, and the two times are both longs, so a swap compiles without error.
     */
    public StartUpAD(Long id, String imgpic, String title, String address, int type, int urlid, long startTime, long endTime) {
        this.id = id;
        this.imgpic = imgpic;
        this.title = title;
        this.address = address;
        this.type = type;
        this.urlid = urlid;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public StartUpAD() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgpic() {
        return imgpic;
    }

    public void setImgpic(String imgpic) {
        this.imgpic = imgpic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUrlid() {
        return urlid;
    }

    public void setUrlid(int urlid) {
        this.urlid = urlid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
