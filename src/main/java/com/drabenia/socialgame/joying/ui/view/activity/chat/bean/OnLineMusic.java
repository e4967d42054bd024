/*
 * Describes one song of the online music list. It has getters for the server's fields and setters
 * only for the local download state, which can change while a download runs.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * A song of the online music list; downloadStatus and percent are the local download state,
 * not sent by the server.
 */
public class OnLineMusic extends BaseBean {
    private long id;
    private String title;
    private String nickname;
    private String size_str;
    private String cover;
    private String src;
    private String desc;
    /**
     * size is the numeric size; size_str is its text form as sent.
     */
    private long size;
    /**
     * Starts at 0 because int fields default to 0; setDownloadStatus is the only way to change it.
     */
    private int downloadStatus;
    /**
     * Starts at 0.0 until setPercent is called.
     */
    private double percent;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSize_str() {
        return size_str;
    }

    public String getCover() {
        return cover;
    }

    public String getSrc() {
        return src;
    }

    public String getDesc() {
        return desc;
    }

    public long getSize() {
        return size;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
