// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.IMMessageFilter): decides which
// received messages are not stored (nor counted as unread).
package com.netease.nimlib.sdk.msg.model;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
