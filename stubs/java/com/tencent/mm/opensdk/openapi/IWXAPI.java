// Stand-in for WeChat open SDK's com.tencent.mm.opensdk.openapi.IWXAPI (not served).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; false when WeChat is not installed. */
    boolean registerApp(String appId);

    /** Hands the request to WeChat; false when it cannot be sent. */
    boolean sendReq(BaseReq req);

    /** Gives the response that the intent carries to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
