/*
 * Holds the latest version record as read-only values with plain getters.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

/**
 * Latest app version: isForce 1 makes the update mandatory.
 */
public class VersionBean extends BaseBean {
    private int versionCode;
    private String since;
    private String downloadUrl;
    /**
     * Only 1 is documented as forcing the update; a value that was never filled reads as the int
     * default 0.
     */
    private int isForce;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getSince() {
        return since;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getContent() {
        return content;
    }
}
