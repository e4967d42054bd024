/*
 * A DialogFragment built in code with a cancel and confirm bar over three NumberPicker wheels for
 * year, month and day. All state lives in `selected`, held between the Builder's min and max
 * millis: each wheel change rebuilds a date in setDay, clamps it, and updateWheels resets every
 * wheel's range and value from it, so the month and day ranges narrow in the boundary years and
 * months. Settings come only from the Builder through build(); a dialog with no config dismisses
 * itself and shows nothing.
 */
package com.drabenia.socialgame.joying.widget.pickerview;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabenia.socialgame.joying.widget.pickerview.data.PickerType;
import com.drabenia.socialgame.joying.widget.pickerview.picker.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with year, month and day wheels between a lowest and a highest time
 * (unless set, the start of 1970 and the time the builder was made). Confirming gives
 * the chosen day (at the time of day of the current value) to the callback.
 */
public class MyTimePickerDialog extends DialogFragment {

    /**
     * Set only by Builder.build(); null means the instance was not made by a Builder.
     */
    private Builder config;

    /**
     * Holds the time of day too; the wheels change only year, month and day, so the time from
     * currentMillis stays unless clamping moves it.
     */
    private final Calendar selected = Calendar.getInstance();

    private NumberPicker yearPicker, monthPicker, dayPicker;

    public long getCurrentMillis() {
        return selected.getTimeInMillis();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (config == null) {
            // Recreated by the system (e.g. after a rotation): the builder's settings and callback
            // are gone, so this copy closes, and its screen builds a new one on the next tap.
            dismissAllowingStateLoss();
            return null;
        }
        Context context = inflater.getContext();
        // A current value outside the range opens on the nearest bound.
        selected.setTimeInMillis(clamp(config.currentMillis));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", config.normalTextColor);
        TextView sure = button(context, "确定", config.themeColor);
        View space = new View(context);
        bar.addView(cancel);
        // The zero-width, weight-1 spacer pushes the confirm button to the far end.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        // Added in this order, so the wheels read left to right as year, month, day.
        yearPicker = wheel(context, wheels);
        monthPicker = wheel(context, wheels);
        dayPicker = wheel(context, wheels);
        root.addView(wheels);
        // One listener for all three wheels reads all three values, since a new year or month can
        // cut the day; updateWheels follows because the ranges depend on the new year and month
        // and clamping may have moved the selection off the picked value.
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            setDay(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            updateWheels();
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        // Fills every wheel's range and value before the first show.
        updateWheels();

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (config.callBack != null) {
                // Reports the clamped selection, not the raw wheel values.
                config.callBack.onTimeSelected(this, getCurrentMillis());
            }
            dismiss();
        });
        return root;
    }

    private TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        if (color != 0) button.setTextColor(color);
        // 12 dp in pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the wheel's inner text field from taking focus, so taps scroll the wheel instead
        // of opening a keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker's setTextColor and setTextSize exist only from API 29; older versions keep
        // the default look.
        if (Build.VERSION.SDK_INT >= 29) {
            if (config.selectedTextColor != 0) picker.setTextColor(config.selectedTextColor);
            // textSize is in sp and turned into pixels, which NumberPicker.setTextSize takes.
            if (config.textSize > 0) picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    config.textSize, context.getResources().getDisplayMetrics()));
        }
        // Weight 1 each, so the three wheels share the width equally.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Moves the selection to the given day (the day of month is cut to the month's length) and
     * keeps it within the lowest and highest time.
     */
    private void setDay(int year, int month, int day) {
        Calendar c = (Calendar) selected.clone();
        // Day 1 first so changing year or month cannot roll over: Jan 31 moved to February would
        // otherwise become early March.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // Choosing day 31 and then month 4 gives April 30, April's last day.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // With max at Jun 15, moving May 20 to June gives Jun 20, which clamps to the max millis
        // itself.
        selected.setTimeInMillis(clamp(c.getTimeInMillis()));
    }

    private long clamp(long millis) {
        // If minMillis is above maxMillis, every value comes out as minMillis.
        return Math.max(config.minMillis, Math.min(config.maxMillis, millis));
    }

    private void updateWheels() {
        // Both bounds are read in the default time zone, as `selected` is.
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.minMillis);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillis);
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        set(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), year);
        // Months narrow only in the first or last year of the range.
        boolean minYear = year == min.get(Calendar.YEAR), maxYear = year == max.get(Calendar.YEAR);
        set(monthPicker, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12, month);
        // Days narrow only when both year and month match a bound; otherwise they run to the
        // month's last day.
        boolean minMonth = minYear && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = maxYear && month == max.get(Calendar.MONTH) + 1;
        set(dayPicker, minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? max.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
    }

    private void set(NumberPicker picker, int min, int max, int value) {
        // Dropping the minimum to 0 before setting the maximum keeps the minimum at or below the
        // maximum between steps, e.g. going from 20..31 to 1..5; Math.max keeps the maximum from
        // falling below the new minimum.
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(min, max));
        picker.setMinValue(min);
        picker.setValue(value);
        // Set last because changing the min or max value resets the picker's wrap setting.
        picker.setWrapSelectorWheel(config.cyclic);
    }

    public static class Builder {
        private OnTimeSelectListener callBack;
        /**
         * Wheels wrap by default, e.g. past 12 back to 1.
         */
        private boolean cyclic = true;
        /**
         * 0 is the start of the epoch.
         */
        private long minMillis = 0;
        /**
         * Both default to the time this Builder was made.
         */
        private long maxMillis = System.currentTimeMillis();
        private long currentMillis = System.currentTimeMillis();
        /**
         * Colors of 0 and a text size of 0 mean unset: the defaults are kept.
         */
        private int themeColor;
        private PickerType type = PickerType.YEAR_MONTH_DAY;
        private int normalTextColor;
        private int selectedTextColor;
        /**
         * In sp; applied only on API 29 and above.
         */
        private int textSize;

        public Builder setCallBack(OnTimeSelectListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillis(long minMillis) {
            this.minMillis = minMillis;
            return this;
        }

        public Builder setMaxMillis(long maxMillis) {
            this.maxMillis = maxMillis;
            return this;
        }

        public Builder setCurrentMillis(long currentMillis) {
            this.currentMillis = currentMillis;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setType(PickerType type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.normalTextColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectedColor(int color) {
            this.selectedTextColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * A new dialog with a copy of these settings, so one builder can make several dialogs.
         */
        public MyTimePickerDialog build() {
            Builder copy = new Builder();
            // The callback object itself is shared by every dialog built.
            copy.callBack = callBack;
            copy.cyclic = cyclic;
            copy.minMillis = minMillis;
            copy.maxMillis = maxMillis;
            copy.currentMillis = currentMillis;
            copy.themeColor = themeColor;
            copy.type = type;
            copy.normalTextColor = normalTextColor;
            copy.selectedTextColor = selectedTextColor;
            copy.textSize = textSize;
            MyTimePickerDialog dialog = new MyTimePickerDialog();
            dialog.config = copy;
            return dialog;
        }
    }
}
