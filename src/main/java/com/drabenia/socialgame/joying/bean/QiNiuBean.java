/*
 * Pairs a qiNiu string with a localPath, both set by the constructor and later changeable through
 * setters; neither is checked for null.
 */
package com.drabenia.socialgame.joying.bean;

public class QiNiuBean {
    private String qiNiu;
    private String localPath;

    public QiNiuBean(String qiNiu, String localPath) {
        this.qiNiu = qiNiu;
        this.localPath = localPath;
    }

    public String getQiNiu() {
        return qiNiu;
    }

    public void setQiNiu(String qiNiu) {
        this.qiNiu = qiNiu;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }


}
