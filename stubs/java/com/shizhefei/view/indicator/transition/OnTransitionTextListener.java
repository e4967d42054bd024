// Stands in for OnTransitionTextListener (com.shizhefei:ViewPagerIndicator), not served here: blends a
// tab's text size and colour between the unselected and selected values as it becomes selected.
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private final float selectSize;
    private final float unSelectSize;
    private final int selectColor;
    private final int unSelectColor;

    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
    }

    public TextView getTextView(View tabItemView, int position) {
        if (tabItemView instanceof TextView) return (TextView) tabItemView;
        if (tabItemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabItemView;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = getTextView(group.getChildAt(i), position);
                if (text != null) return text;
            }
        }
        return null;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView text = getTextView(view, position);
        if (text == null) return;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        text.setTextColor(blend(unSelectColor, selectColor, selectPercent));
    }

    private static int blend(int from, int to, float percent) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * percent),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * percent),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * percent),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * percent));
    }
}
