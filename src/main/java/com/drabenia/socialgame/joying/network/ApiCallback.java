/*
 * Turns Retrofit callback results into one of two outcomes, which subclasses implement: onSuccess
 * with the parsed body, or showError with a message. Only status 200 counts as success, so 201 or
 * 204 fall into the error branches. Other statuses read the error body's "info" field. A 401 posts
 * that text as a StringHolder on the default EventBus and shows nothing.
 */
package com.drabenia.socialgame.joying.network;

import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.StringHolder;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @类名: ApiCallback
 */

public abstract class ApiCallback<T extends ApiResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        int code = response.code();
        if (code == 200) {
            onSuccess(response.body());
        } else if (code == 404 || code == 405) {
            showError("路由或路径错误");
        } else if (code >= 500) {
            showError("服务器错误");
        } else {
            // s stays null when there is no error body or reading it fails; in the latter case
            // showError runs twice, first with the empty-body text and then with the generic
            // network text.
            String s = null;
            try {
                if (response.errorBody() != null) {
                    s = response.errorBody().string();
                }
            } catch (IOException e) {
                showError("ErrorBody为空");
            }
            if(s != null){
                try {
                    // A 401 body is parsed as JSON as it stands; other statuses go through
                    // ResponseParser.parse first.
                    if (response.code() != 401){
                        s = ResponseParser.parse(s);
                    }
                    String info = new JSONObject(s).getString("info");
                    if(response.code() == 401){//登录过期事件
                        EventBus.getDefault().post(new StringHolder(info));
                    }else {
                        showError(info);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    showError("网络异常,请稍后重试");
                }
            }else {
                showError("网络异常,请稍后重试");
            }
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Covers transport failures where no HTTP response arrived at all.
        t.printStackTrace();
        showError("网络异常,请稍后重试");
    }

    /**
     * 网络请求数据成功
     *
     * @param model 返回的数据
     */
    public abstract void onSuccess(T model);

    public abstract void showError(String msg);
}
