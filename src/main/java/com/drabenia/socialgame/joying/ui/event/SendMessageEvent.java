/*
 * Event wrapping one IMMessage, exposed both as a public field and through getMessage.
 */
package com.drabenia.socialgame.joying.ui.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SendMessageEvent {

    public IMMessage mMessage;

    public SendMessageEvent(IMMessage message) {
        mMessage = message;
    }

    public IMMessage getMessage() {
        return mMessage;
    }
}
