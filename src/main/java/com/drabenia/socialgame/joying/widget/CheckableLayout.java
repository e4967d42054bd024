/*
 * LinearLayout that implements Checkable and restyles its child views to match the state. A
 * checked item gets the item_rechecked_bg background, white title and a light subtitle. An
 * unchecked one gets item_unrechecked_bg with dark and grey text. The children are looked up once
 * after inflation, so it needs XML that contains those ids.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;

public class CheckableLayout extends LinearLayout implements Checkable {
    /**
     * Starts false, and updateAppearance runs only on a change, so the first look comes from the
     * XML until the first setChecked(true).
     */
    private boolean checked;
    private LinearLayout bgLayout;
    private TextView titleView, subtitleView;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bgLayout = findViewById(R.id.withBgLayout);
        titleView = findViewById(R.id.aTv);
        subtitleView = findViewById(R.id.bTv);
    }

    @Override
    public void setChecked(boolean checked) {
        // Skipping unchanged values avoids restyling when a list rebinds the same state.
        if (this.checked != checked) {
            this.checked = checked;
            updateAppearance();
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void updateAppearance() {
        bgLayout.setBackgroundResource(checked ? R.drawable.item_rechecked_bg : R.drawable.item_unrechecked_bg);
        titleView.setTextColor(checked ? Color.parseColor("#ffffff") : Color.parseColor("#232323"));
        subtitleView.setTextColor(checked ? Color.parseColor("#fef3d7") : Color.parseColor("#999999"));
    }
}
