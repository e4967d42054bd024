// Stand-in for WeChat open SDK's com.tencent.mm.opensdk.constants.ConstantsAPI (not served).
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /** The type of a WeChat Pay request and of its response. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
