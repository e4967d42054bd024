// Stand-in for WeChat open SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory (not served).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context, appId);
    }
}
