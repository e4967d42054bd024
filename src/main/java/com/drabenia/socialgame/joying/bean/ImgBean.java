/*
 * Pairs a local image path with a qiniuToken string behind getters and setters. Both fields start
 * as empty strings, but the constructor overwrites them, so passing null leaves null.
 */
package com.drabenia.socialgame.joying.bean;

public class ImgBean {

    private String imgPath = "";
    private String qiniuToken = "";

    public ImgBean(String imgPath, String qiniuToken) {
        this.imgPath = imgPath;
        this.qiniuToken = qiniuToken;
    }


    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    /**
     * Prints both fields, token included; a null field shows as 'null' inside the quotes, e.g.
     * imgPath='null'.
     */
    @Override
    public String toString() {
        return "ImgBean{" +
                "imgPath='" + imgPath + '\'' +
                ", qiniuToken='" + qiniuToken + '\'' +
                '}';
    }
}
