package com.drabenia.socialgame.joying.util;

import java.text.DecimalFormat;

/**
 * Formats numbers with a DecimalFormat pattern, e.g. format(1.5, "##0.00") is "1.50".
 */
public class NumberFormatUtil {

    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
