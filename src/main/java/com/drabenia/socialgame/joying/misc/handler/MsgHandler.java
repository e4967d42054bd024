/*
 * Delivers each message on a looper to one method of a target object. That method is found by
 * reflection through the OnHandleMessage annotation. When no such method exists or the call
 * throws, an error toast appears instead. The two shorter constructors default to the main looper
 * and to the target's own class.
 */
package com.drabenia.socialgame.joying.misc.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.lang.reflect.Method;

public class MsgHandler extends Handler {

    private Object target;
    private Method annotatedMethod;

    public MsgHandler(Looper looper, Object target, Class clazz) {
        super(looper);
        this.target = target;
        // Scans only methods declared directly on clazz, not inherited ones. If several carry the
        // annotation, the one returned last wins.
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(OnHandleMessage.class)) {
                annotatedMethod = method;
            }
        }
    }

    public MsgHandler(Object target, Class clazz) {
        this(Looper.getMainLooper(), target, clazz);
    }

    public MsgHandler(Object target) {
        this(target, target.getClass());
    }

    @Override
    public void handleMessage(Message msg) {
        if (annotatedMethod == null) {
            ToastUtil.error(App.getInstance(), "method is null").show();
        } else {
            try {
                // The annotated method must take exactly one Message parameter and be callable
                // from here. Otherwise invoke throws, and the failure toast shows the exception
                // text.
                annotatedMethod.invoke(target, msg);
            } catch (Exception e) {
                ToastUtil.error(App.getInstance(), "invoke method failed:" + e.toString()).show();
            }
        }
    }

    public void removeAllMessages() {
        // A null token removes every pending callback and message queued on this handler.
        removeCallbacksAndMessages(null);
    }
}
