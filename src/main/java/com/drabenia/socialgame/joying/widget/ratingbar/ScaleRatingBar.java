/*
 * Turns touches into whole-star ratings on top of BaseRatingBar. Down, move and up each set the
 * rating from the touch x through the shared starWidth, and up also fires performClick.
 */
package com.drabenia.socialgame.joying.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A rating bar the user sets by touch: a touch on a star rates up to that whole star.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = starWidth();
                if (cell > 0) {
                    // Rounds the touch position up to a whole star: with 40px cells, a touch 85px
                    // past the left padding gives 2.125, so the rating becomes 3. A touch left of
                    // the padding gives 0 or less, which setRating clamps to 0.
                    setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / cell));
                }
                if (event.getAction() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
