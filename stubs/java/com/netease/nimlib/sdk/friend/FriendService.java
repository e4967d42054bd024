// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.friend.FriendService): the blacklist of
// the logged-in account; P2P messages from a blacklisted account are not delivered.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

public interface FriendService {
    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isInBlackList(String account);
}
