// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.api.model.main.CustomPushContentProvider):
// the push text and payload of each message the UIKit sends.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
