// Stand-in for part of the cn.veltelio deep-link SDK (not served): the SDK's log, written only
// when MWConfiguration.setLogEnable(true) is in force.
package cn.veltelio.common.log;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugLog {

    private static final String TAG = "VelteLio";

    private static volatile boolean enable = true;

    public static void setEnable(boolean enable) {
        DebugLog.enable = enable;
    }

    public static void debug(String msg) {
        if (enable) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (enable) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /** Logs a JSON text indented. */
    public static void json(String json) {
        if (!enable) {
            return;
        }
        try {
            Log.d(TAG, new JSONObject(json).toString(2));
        } catch (JSONException e) {
            Log.d(TAG, String.valueOf(json));
        }
    }
}
