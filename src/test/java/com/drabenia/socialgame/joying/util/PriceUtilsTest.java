/*
 * Pins two PriceUtils helpers with zero tolerance: totals after the red packet must be exact to
 * the cent, and two-decimal text must round up and parse as a float.
 */
package com.drabenia.socialgame.joying.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PriceUtilsTest {

    @Test
    public void totalIsTheFeeLessTheRedPacketToTheCent() {
        assertEquals(80.0, PriceUtils.calculateTotal(90.0, 10.0), 0);
        // Plain 0.3 - 0.1 gives 0.19999999999999998 in double arithmetic, so an exact 0.2 needs
        // rounding to the cent.
        assertEquals(0.2, PriceUtils.calculateTotal(0.3, 0.1), 0);
        assertEquals(60.0, PriceUtils.calculateTotal(60.0, 0), 0);
    }

    @Test
    public void progressIsFormattedToParseAsAFloat() {
        assertEquals("0.13", PriceUtils.formatDecimal(0.125, 2));
        assertEquals(45.5f, Float.parseFloat(PriceUtils.formatDecimal(45.5, 2)), 0);
    }
}
