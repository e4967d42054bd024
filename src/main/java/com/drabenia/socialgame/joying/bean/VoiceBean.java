/*
 * Pairs a voicePath with a qiniuToken, both set by the constructor; unlike ImgBean the fields have
 * no empty-string defaults.
 */
package com.drabenia.socialgame.joying.bean;

public class VoiceBean {
    private String voicePath;
    private String qiniuToken;

    public VoiceBean(String voicePath, String qiniuToken) {
        this.voicePath = voicePath;
        this.qiniuToken = qiniuToken;
    }

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Prints both fields, token included; a null field shows as 'null' inside the quotes, e.g.
     * voicePath='null'.
     */
    @Override
    public String toString() {
        return "VoiceBean{" +
                "voicePath='" + voicePath + '\'' +
                ", qiniuToken='" + qiniuToken + '\'' +
                '}';
    }
}
