// Stand-in for part of the cn.veltelio deep-link SDK (not served): argument checks.
package cn.veltelio.common.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class Preconditions {

    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isNotBlank(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    /** True when s is a JSON object text. */
    public static boolean isJsonString(String s) {
        if (!isNotBlank(s)) {
            return false;
        }
        try {
            new JSONObject(s);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
