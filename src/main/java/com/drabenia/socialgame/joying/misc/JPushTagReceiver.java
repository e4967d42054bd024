/*
 * Overrides the push SDK's alias-operation callback; it checks for a non-zero error code but takes
 * no action either way.
 */
package com.drabenia.socialgame.joying.misc;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushTagReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        //别名操作失败时不做处理
        if (jPushMessage != null && jPushMessage.getErrorCode() != 0) {
        }
    }
}
