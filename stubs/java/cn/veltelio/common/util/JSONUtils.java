// Stand-in for part of the cn.veltelio deep-link SDK (not served): JSON to objects and back (Gson).
package cn.veltelio.common.util;

import com.google.gson.Gson;

import org.json.JSONObject;

public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static boolean isNotBlank(JSONObject json) {
        return json != null && json.length() > 0;
    }

    public static String objectToJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T convertToObj(JSONObject json, Class<T> cls) {
        return GSON.fromJson(json.toString(), cls);
    }
}
