package com.drabenia.socialgame.joying.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money sums in yuan, done in decimal so that cents do not drift.
 */
public class PriceUtils {

    /**
     * The sum to pay: the order total less the red-packet deduction, to the cent.
     * For example calculateTotal(90.0, 10.0) is 80.0 and calculateTotal(0.3, 0.1) is 0.2.
     */
    public static double calculateTotal(double total, double deduction) {
        return BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(deduction))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The value with the given number of decimals, rounded half up, as plain digits ("12.35").
     */
    public static String formatDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
