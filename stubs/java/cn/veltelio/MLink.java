// Stand-in for part of the cn.veltelio deep-link SDK (not served): the mLink router. Handlers are
// registered under a key; a link is routed to the handler of its key (the host of a custom-scheme
// link such as myapp://chatroom?chatroom_id=1, or the first path segment of an http(s) link), with
// the link's query parameters, else to the default handler. checkYYB asks the SDK's server for a
// link saved before the app was installed (only with an SDK app id, meta-data MW_APPID, and once).
package cn.veltelio;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.veltelio.common.http.HttpFactory;
import cn.veltelio.common.http.Request;
import cn.veltelio.common.http.StringRequest;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.Preconditions;
import cn.veltelio.common.util.SPHelper;
import cn.veltelio.common.util.Util;
import cn.veltelio.mlink.MLinkCallback;
import cn.veltelio.mlink.MLinkIntentBuilder;
import cn.veltelio.mlink.YYBCallback;
import cn.veltelio.mlink.annotation.MLinkDefaultRouter;
import cn.veltelio.mlink.annotation.MLinkRouter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MLink {

    private static final String YYB_URL = "https://stats.sdk-analytics.example/mlink/v2";
    private static final String SP_YYB_CHECKED = "yyb_checked";
    private static final String SP_YYB_LINK = "yyb_link";

    private final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private MLinkCallback defaultCallback;

    MLink() {
    }

    /**
     * Registers the app's activities marked @MLinkRouter (under their keys) or @MLinkDefaultRouter:
     * their links open them, with the link's parameters as extras.
     */
    public void registerWithAnnotation(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.activities == null) {
            return;
        }
        for (ActivityInfo activityInfo : info.activities) {
            final Class<?> cls;
            try {
                cls = Class.forName(activityInfo.name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            MLinkCallback open = new MLinkCallback() {
                @Override
                public void execute(Map<String, String> params, Uri uri, Context ctx) {
                    MLinkIntentBuilder.buildIntent(params, ctx, cls);
                }
            };
            MLinkRouter router = cls.getAnnotation(MLinkRouter.class);
            if (router != null) {
                for (String key : router.keys()) {
                    register(key, open);
                }
            }
            if (cls.getAnnotation(MLinkDefaultRouter.class) != null) {
                registerDefault(open);
            }
        }
    }

    public synchronized void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    public synchronized void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    public void router(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        String key;
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            key = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        } else {
            key = uri.getHost();
        }
        MLinkCallback callback;
        synchronized (this) {
            callback = key != null && callbacks.containsKey(key) ? callbacks.get(key) : defaultCallback;
        }
        if (callback == null) {
            DebugLog.e("no mLink handler for " + uri);
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(params, uri, context);
    }

    /** onSuccess after routing a link saved before install; onFailed when there is none. */
    public void checkYYB(final Context context, final YYBCallback callback) {
        String appId = Util.getMWAppId();
        SPHelper sp = SPHelper.create();
        if (!Preconditions.isNotBlank(appId) || "1".equals(sp.get(SP_YYB_CHECKED))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailed(context);
                    }
                }
            });
            return;
        }
        sp.put(SP_YYB_CHECKED, "1");
        StringRequest request = new StringRequest(Request.HttpMethod.POST, YYB_URL, new MLinkListener(this, callback));
        JSONObject body = new JSONObject();
        try {
            body.put("ak", appId);
            body.put("pn", context.getPackageName());
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }
        request.setBodyParams(body);
        HttpFactory.getInstance(context).addToRequestQueue(request);
    }

    /** The server's answer holds the saved link as data.dp; it is kept and routed. */
    void saveYYB(JSONObject json, YYBCallback callback) {
        JSONObject data = json.optJSONObject("data");
        String link = data == null ? "" : data.optString("dp");
        if (!Preconditions.isNotBlank(link)) {
            if (callback != null) {
                callback.onFailed(MWConfiguration.getContext());
            }
            return;
        }
        SPHelper.create().put(SP_YYB_LINK, link);
        router(MWConfiguration.getContext(), Uri.parse(link));
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
