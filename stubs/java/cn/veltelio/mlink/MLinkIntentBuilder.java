// Stand-in for part of the cn.veltelio deep-link SDK (not served): opens an activity for a link,
// with the link's parameters as string extras.
package cn.veltelio.mlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class MLinkIntentBuilder {

    public static void buildIntent(Map<String, String> params, Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
