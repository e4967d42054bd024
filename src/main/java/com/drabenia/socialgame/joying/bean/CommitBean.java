/*
 * Collects upload keys for a submission: one voice key string and an image key buffer that grows
 * with each call.
 */
package com.drabenia.socialgame.joying.bean;

public class CommitBean {

    private String voiceKey = "";
    private StringBuffer imagsesKey = new StringBuffer();

    public String getVoiceKey() {
        return voiceKey;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    /**
     * Returns the live buffer, so appends made by the caller also show up in this bean.
     */
    public StringBuffer getImagsesKey() {
        return imagsesKey;
    }

    /**
     * Appends rather than replaces: calling it with a then b leaves ab, with no separator, so
     * callers add any delimiter themselves.
     */
    public void setImagsesKey(String imags) {
        this.imagsesKey.append(imags);
    }


    @Override
    public String toString() {
        return "CommitBean{" +
                "voiceKey='" + voiceKey + '\'' +
                ", imagsesKey='" + imagsesKey + '\'' +
                '}';
    }
}
