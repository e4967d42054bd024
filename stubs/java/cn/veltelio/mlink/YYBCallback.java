// Stand-in for part of the cn.veltelio deep-link SDK (not served): the answer of MLink.checkYYB.
package cn.veltelio.mlink;

import android.content.Context;

public interface YYBCallback {

    void onFailed(Context context);

    void onSuccess();
}
