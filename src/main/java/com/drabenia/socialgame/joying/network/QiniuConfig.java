package com.drabenia.socialgame.joying.network;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

/**
 * Where Qiniu uploads go. Under the api.base.url setting (the app pointed at a backend of its own)
 * they follow that setting: form uploads to its "qiniu" path, whatever the file's size. Without the
 * setting the SDK's defaults stand (its automatic zone).
 */
public class QiniuConfig {

    public static Configuration get() {
        Configuration.Builder builder = new Configuration.Builder();
        String base = System.getProperty("api.base.url");
        if (base != null) {
            builder.zone(new FixedZone(new String[]{base.replaceFirst("^https?://", "") + "qiniu"}))
                    .useHttps(base.startsWith("https://"))
                    .putThreshhold(Integer.MAX_VALUE);
        }
        return builder.build();
    }
}
