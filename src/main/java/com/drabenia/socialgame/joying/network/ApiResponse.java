package com.drabenia.socialgame.joying.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer: {"code": int, "info": "message", "data": payload}. getT() is the payload,
 * getInfo() the message shown to the user.
 */
public class ApiResponse<T> implements Serializable {

    private int code;
    private String info;
    @SerializedName("data")
    private T t;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getT() {
        return t;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", info='" + info + "', data=" + t + "}";
    }
}
