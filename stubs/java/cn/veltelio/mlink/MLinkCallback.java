// Stand-in for part of the cn.veltelio deep-link SDK (not served): a handler for the links of one key.
package cn.veltelio.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {

    void execute(Map<String, String> params, Uri uri, Context context);
}
