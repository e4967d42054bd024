// Stand-in for part of the cn.veltelio deep-link SDK (not served): starts the SDK.
package cn.veltelio;

import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.Preconditions;
import cn.veltelio.common.util.Util;

public class VelteLioSDK {

    /** True once initSDK has run; the deep-link handlers are registered only then. */
    public static boolean a;

    /** Applies the settings and, when the app has an SDK app id (meta-data MW_APPID), fetches the service settings. */
    public static void initSDK(MWConfiguration configuration) {
        DebugLog.setEnable(configuration.isLogEnable());
        a = true;
        if (Preconditions.isNotBlank(Util.getMWAppId())) {
            MarketingConfigManager.getInstance().requestServiceConfig();
        } else {
            DebugLog.e("MW_APPID is not set: the service settings are not fetched");
        }
    }
}
