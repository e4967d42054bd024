/*
 * Exception that carries a numeric code and an error message in its own fields, read through
 * getCode and getErrMsg.
 */
package com.drabenia.socialgame.joying.network;

/**
 * @类名: ApiException
 */

public class ApiException extends Exception {

    private int    mCode;
    private String mErrMsg;

    /**
     * The message is not passed to Exception, so getMessage does not return errMsg.
     */
    public ApiException(int mCode, String errMsg) {
        this.mCode = mCode;
        this.mErrMsg = errMsg;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }
}
