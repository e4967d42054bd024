/*
 * Unit-tests NumberDisplay with plain ImageViews under a bare Application. Digits come from a
 * comma-separated string, and setDigitImage draws the entry for a 1-based index as a num_ mipmap,
 * so each assertion reads back the resource id the drawable was created from.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.drabenia.socialgame.joying.R;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberDisplayTest {

    private static ImageView view() {
        return new ImageView(RuntimeEnvironment.getApplication());
    }

    private static int shown(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachSlotShowsItsDigitAndLaterIndexesShowTheThird() {
        NumberDisplay display = new NumberDisplay();
        ImageView a = view(), b = view(), c = view(), d = view();
        // The fourth bound view is a fresh one, not d, yet d still receives an image through
        // setDigitImage.
        display.bindViews(a, b, c, view());
        display.setDigits("1,0,7");
        display.setDigitImage(a, 1);
        display.setDigitImage(b, 2);
        display.setDigitImage(c, 3);
        // Index 4 is past the three entries of 1,0,7, and it shows the third digit, 7.
        display.setDigitImage(d, 4);
        assertEquals(R.mipmap.num_01, shown(a));
        assertEquals(R.mipmap.num_00, shown(b));
        assertEquals(R.mipmap.num_07, shown(c));
        assertEquals(R.mipmap.num_07, shown(d));

        display.hideDigits();
        assertEquals(View.GONE, c.getVisibility());
        display.showView(c);
        assertEquals(View.VISIBLE, c.getVisibility());
        display.clearDigits();
        assertNull(a.getDrawable());
    }

    @Test
    public void missingOrNonDigitEntriesKeepThePreviousImage() {
        NumberDisplay display = new NumberDisplay();
        ImageView v = view();
        display.setDigits("5,x,9");
        // Entry 1 is 5 and sets num_05; entry 2 is x and leaves that image unchanged.
        display.setDigitImage(v, 1);
        display.setDigitImage(v, 2);
        assertEquals(R.mipmap.num_05, shown(v));
        // An empty or a null string at index 3 also leaves num_05 in place, since the 9 from the
        // earlier string has been replaced.
        display.setDigits("");
        display.setDigitImage(v, 3);
        display.setDigits(null);
        display.setDigitImage(v, 3);
        assertEquals(R.mipmap.num_05, shown(v));
    }
}
