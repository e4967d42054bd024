// Stand-in for WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseReq (not served).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Handed back in the response, to match it to this request. */
    public String transaction;

    public abstract int getType();

    /** True when the request holds what WeChat needs to act on it. */
    public abstract boolean checkArgs();
}
