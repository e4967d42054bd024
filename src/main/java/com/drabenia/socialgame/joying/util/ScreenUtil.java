package com.drabenia.socialgame.joying.util;

import android.content.Context;

/**
 * Screen size conversions (dp conversions are in basic.util.DensityUtils).
 */
public class ScreenUtil {

    /**
     * A size in pixels (as TextView.getTextSize gives it) as the sp value that setTextSize takes.
     */
    public static float adaptSize(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
