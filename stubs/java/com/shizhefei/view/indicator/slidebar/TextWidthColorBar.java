// Stands in for TextWidthColorBar (com.shizhefei:ViewPagerIndicator), not served here: a ColorBar as
// wide as the text of the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class TextWidthColorBar extends ColorBar {
    private final Indicator indicator;

    public TextWidthColorBar(Context context, Indicator indicator, int color, int height) {
        super(context, color, height, Gravity.BOTTOM);
        this.indicator = indicator;
    }

    @Override
    public int getWidth(int tabWidth) {
        View tab = indicator.getItemView(indicator.getCurrentItem());
        TextView text = findText(tab);
        if (text == null) return super.getWidth(tabWidth);
        int textWidth = (int) text.getPaint().measureText(text.getText().toString());
        return Math.min(tabWidth, textWidth);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
