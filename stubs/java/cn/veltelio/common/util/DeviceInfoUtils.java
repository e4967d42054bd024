// Stand-in for part of the cn.veltelio deep-link SDK (not served): facts about the app.
package cn.veltelio.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceInfoUtils {

    /** The app's version name, or "" when it has none. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
