/*
 * Receives the raw text of an MLink request and turns it into a callback outcome. Text that is
 * JSON is parsed and passed with the YYBCallback to MLink.saveYYB. Unparsable or non-JSON text and
 * request failures end in callback.onFailed with the global context. Before either path, a result
 * for an anonymous callback whose enclosing object is null or destroyed is dropped.
 */
package cn.veltelio;

import cn.veltelio.common.http.ResponseListener;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.Preconditions;
import cn.veltelio.common.util.Util;
import cn.veltelio.mlink.YYBCallback;

import org.json.JSONObject;

import java.lang.reflect.Field;

class MLinkListener implements ResponseListener {

    final MLink link;

    final YYBCallback callback;

    MLinkListener(MLink link, YYBCallback callback) {
        this.link = link;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a String; any other type throws ClassCastException here.
        handleLinkResponse((String) response);
    }

    public void handleLinkResponse(String content) {
        if (callback != null) {
            // 匿名回调的外部实例为空或已销毁时不再处理
            if (callback.getClass().isAnonymousClass()) {
                try {
                    // this$0 holds the enclosing instance of an anonymous class; if it cannot be
                    // found or read, the exceptions are swallowed and processing continues as if
                    // the owner were alive.
                    Field f0 = callback.getClass().getDeclaredField("this$0");
                    f0.setAccessible(true);
                    Object act = f0.get(callback);
                    if (act == null) {
                        return;
                    } else {
                        if (Util.isDestroy(act)) {
                            return;
                        }
                    }
                } catch (NoSuchFieldException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }

        if (Preconditions.isJsonString(content)) {
            try {
                JSONObject jsonObj = new JSONObject(content);
                // From here the callback is passed on to saveYYB, and this listener calls nothing
                // else on it.
                link.saveYYB(jsonObj, callback);
            } catch (org.json.JSONException e) {
                DebugLog.e("get MLink error! message:" + e.getMessage());
                if (callback != null) {
                    callback.onFailed(MWConfiguration.getContext());
                }
            }
        } else {
            DebugLog.e("mLink content is null");
            if (callback != null) {
                callback.onFailed(MWConfiguration.getContext());
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        DebugLog.e("get MLink error! message:" + e);
        // With a null callback, failures are only logged.
        if (callback != null) {
            // 匿名回调的外部实例为空或已销毁时不再回调
            if (callback.getClass().isAnonymousClass()) {
                try {
                    Field f0 = callback.getClass().getDeclaredField("this$0");
                    f0.setAccessible(true);
                    Object act = f0.get(callback);
                    if (act == null) {
                        return;
                    } else {
                        if (Util.isDestroy(act)) {
                            return;
                        }
                    }
                } catch (NoSuchFieldException e1) {
                } catch (IllegalAccessException e1) {

                }
            }
            callback.onFailed(MWConfiguration.getContext());
        }
    }
}
