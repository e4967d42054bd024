// Stands in for TwinklingRefreshLayout's utils.DensityUtil (com.lcodecore:tkrefreshlayout), not served here.
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
