// Stand-in for part of the cn.veltelio deep-link SDK (not served): the SDK app id, request bodies,
// and whether a callback's owner is gone.
package cn.veltelio.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.veltelio.MWConfiguration;
import cn.veltelio.common.log.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /** True when the object is an activity that is finishing or destroyed. */
    public static boolean isDestroy(Object owner) {
        if (!(owner instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) owner;
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** The SDK app id from the app's manifest meta-data MW_APPID, or "" when it has none. */
    public static String getMWAppId() {
        Context context = MWConfiguration.getContext();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object appId = info.metaData == null ? null : info.metaData.get("MW_APPID");
            return appId == null ? "" : appId.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The body of a marketing request for one window. */
    public static JSONObject getMarketingJson(String windowKey) {
        Context context = MWConfiguration.getContext();
        JSONObject json = new JSONObject();
        try {
            json.put("ak", getMWAppId());
            json.put("pn", DeviceInfoUtils.getPackageName(context));
            json.put("av", DeviceInfoUtils.getAppVersionName(context));
            json.put("wk", windowKey);
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }
        return json;
    }
}
