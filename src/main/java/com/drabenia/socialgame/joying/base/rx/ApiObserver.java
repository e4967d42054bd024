package com.drabenia.socialgame.joying.base.rx;

import com.drabenia.socialgame.joying.network.ApiException;
import com.drabenia.socialgame.joying.network.ResponseParser;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.event.StringHolder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of an unwrapped result (after RxTransformers.handleResult). A server code other than
 * success arrives as an ApiException and goes to onFailure with that code and the server's
 * message; an HTTP error goes there with the HTTP status, except 401, which is posted as a
 * StringHolder (forced logout). Network failures go there with code -1.
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {

    protected abstract void onSuccess(T data);

    protected abstract void onFailure(int code, String msg);

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            onFailure(exception.getCode(), exception.getErrMsg());
        } else if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException exception = (retrofit2.HttpException) e;
            int httpCode = exception.code();
            if (httpCode == 404 || httpCode == 405) {
                onFailure(httpCode, "路由或路径错误");
            } else if (httpCode >= 500) {
                onFailure(httpCode, "服务器错误");
            } else {
                try {
                    String s = exception.response().errorBody().string();
                    if (httpCode != 401) {
                        s = ResponseParser.parse(s);
                    }
                    String info = new JSONObject(s).getString("info");
                    if (httpCode == 401) {
                        EventBus.getDefault().post(new StringHolder(info));
                    } else {
                        onFailure(httpCode, info);
                    }
                } catch (Exception e1) {
                    onFailure(httpCode, "网络异常,请稍后重试");
                }
            }
        } else if (e instanceof SocketTimeoutException) {
            onFailure(-1, "请求超时,请稍后重试");
        } else if (e instanceof ConnectException) {
            onFailure(-1, "网络异常,请稍后重试");
        } else {
            onFailure(-1, "网络异常,请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
