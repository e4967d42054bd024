// Stand-in for WeChat open SDK's com.tencent.mm.opensdk.openapi.IWXAPIEventHandler (not served):
// what an app's wxapi activity implements to get WeChat's requests and responses.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
