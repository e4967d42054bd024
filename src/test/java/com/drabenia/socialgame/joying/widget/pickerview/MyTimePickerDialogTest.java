/*
 * Builds a non-cyclic year-month-day picker whose start lies after its upper bound, and checks
 * three things: the start is clamped to the bound, the wheels' ranges stop at that day, and
 * confirming hands the clamped millis to the callback once. The dialog is shown as a fragment and
 * the main looper is idled, so its view exists before the test searches it.
 */
package com.drabenia.socialgame.joying.widget.pickerview;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabenia.socialgame.joying.widget.pickerview.data.PickerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyTimePickerDialogTest {

    /**
     * clear() zeroes every field, so the result is local midnight. The month argument is 1-based
     * while Calendar's is 0-based: day(2000, 6, 15) sets Calendar month 5, which is June.
     */
    private static long day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c.getTimeInMillis();
    }

    /**
     * Collects matches depth-first in pre-order, so list positions follow the view tree; the test
     * relies on this for the wheel order (year, month, day) and the button index.
     */
    private static List<View> find(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    @Test
    public void confirmGivesThePickedDayWithinTheBounds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Long> picked = new ArrayList<>();
        MyTimePickerDialog dialog = new MyTimePickerDialog.Builder()
                .setCallBack((d, millis) -> picked.add(millis))
                .setCyclic(false)
                .setMinMillis(day(1990, 1, 1))
                .setMaxMillis(day(2000, 6, 15))
                .setCurrentMillis(day(2005, 1, 1))
                .setType(PickerType.YEAR_MONTH_DAY)
                .build();
        dialog.show(activity.getSupportFragmentManager(), "age");
        // Idling lets the fragment transaction run and create the dialog's view.
        ShadowLooper.idleMainLooper();

        // a start after the highest time is moved back to it
        assertEquals(day(2000, 6, 15), dialog.getCurrentMillis());
        List<View> wheels = find(dialog.getView(), NumberPicker.class, new ArrayList<>());
        NumberPicker year = (NumberPicker) wheels.get(0);
        assertEquals(1990, year.getMinValue());
        assertEquals(2000, year.getMaxValue());
        // Because the current day sits on the upper bound of 2000-06-15, the month wheel stops at
        // 6 and the day wheel at 15.
        assertEquals(6, ((NumberPicker) wheels.get(1)).getMaxValue());
        assertEquals(15, ((NumberPicker) wheels.get(2)).getMaxValue());
        List<View> buttons = find(dialog.getView(), TextView.class, new ArrayList<>());
        // The TextView at index 1 is taken as the confirm button.
        buttons.get(1).performClick();
        assertEquals(1, picked.size());
        // The cast to long selects assertEquals(long, long) instead of the Object overload.
        assertEquals(day(2000, 6, 15), (long) picked.get(0));
    }
}
