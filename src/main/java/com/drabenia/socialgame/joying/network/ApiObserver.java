/*
 * RxJava counterpart of ApiCallback. Each emitted item goes through handleNext to onSuccess;
 * handleNext can be overridden to look at a model first. Errors become a showError message, except
 * HTTP 401, which posts a StringHolder on the default EventBus instead.
 */
package com.drabenia.socialgame.joying.network;

import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.StringHolder;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @类名: ApiObserver
 */

public abstract class ApiObserver<T extends ApiResponse> extends DisposableObserver<T> {

    public abstract void onSuccess(T model);

    public abstract void showError(String msg);

    @Override
    public void onNext(T model) {
        handleNext(model);
    }

    public void handleNext(T model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException exception = ((retrofit2.HttpException) e);
            int httpCode = exception.code();
            String s = null;
            try {
                // The error body is read before the status is checked, so if reading fails even a
                // 404 or 500 ends with the generic network message.
                s = exception.response().errorBody().string();
                if (httpCode == 404 || httpCode == 405) {
                    showError("路由或路径错误");
                } else if (httpCode >= 500) {
                    showError("服务器错误");
                } else {
                    // As in ApiCallback, only non-401 bodies pass through ResponseParser.parse
                    // before the "info" field is read.
                    if (exception.code() != 401){
                        s = ResponseParser.parse(s);
                    }
                    String info = new JSONObject(s).getString("info");
                    if(httpCode == 401){//登录过期事件
                        EventBus.getDefault().post(new StringHolder(info));
                    }else {
                        if (info == null) info = "网络异常,请稍后重试";
                        showError(info);
                    }
                }
            } catch (Exception e1) {
                showError("网络异常,请稍后重试");
            }
        } else if (e instanceof ConnectException) {
            showError("网络异常,请稍后重试");
        } else if (e instanceof SocketTimeoutException) {
            showError("请求超时,请稍后重试");
        } else {
            showError("网络异常,请稍后重试");
        }
    }

    /**
     * Completion needs no handling; results arrive through onNext.
     */
    @Override
    public void onComplete() {

    }
}
