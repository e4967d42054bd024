// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.uinfo.UserService): the profile of the
// logged-in account; its Name is the default nick in chat rooms.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public interface UserService {
    InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
