// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.MsgService): sending P2P messages,
// unread counts and recent contacts of the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Every session counts as being viewed: nothing raises an unread count. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** No session is being viewed. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Messages of the session being viewed are not counted as unread. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void updateIMMessageStatus(IMMessage message);

    void registerIMMessageFilter(IMMessageFilter filter);

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Latest first. */
    List<RecentContact> queryRecentContactsBlock();
}
