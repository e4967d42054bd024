// Stand-in for part of the cn.veltelio deep-link SDK (not served): hands out the one mLink router.
package cn.veltelio;

import android.content.Context;

public class MLinkAPIFactory {

    private static MLink api;

    public static synchronized MLink createAPI(Context context) {
        if (api == null) {
            api = new MLink();
        }
        return api;
    }
}
