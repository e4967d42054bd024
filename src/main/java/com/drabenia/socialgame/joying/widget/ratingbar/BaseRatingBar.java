/*
 * Paints five stars in a row: each star first in the empty colour, then again in the filled
 * colour, clipped to the part the rating covers. setRating clamps the value and invalidates the
 * view. onMeasure asks for 16dp per star, and onDraw rebuilds one shared Path for each cell before
 * painting it twice. starWidth is protected so the touch subclass maps a tap to the same cells
 * that are drawn.
 */
package com.drabenia.socialgame.joying.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars showing a rating from 0 to 5 (halves and other fractions fill part of a
 * star).
 */
public class BaseRatingBar extends View {

    protected static final int NUM_STARS = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * One Path is reused for every star; buildStar resets it, so it holds only the star built
     * last.
     */
    private final Path star = new Path();

    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#dddddd"));
        filledPaint.setColor(Color.parseColor("#e8b438"));
    }

    public void setRating(float rating) {
        // Clamps the value to 0..5, so setRating(7) stores 5 and setRating(-1) stores 0; onDraw
        // relies on this range.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 16dp per star: at density 2 that is 32px, so a wrap_content bar asks
        // for 160px plus padding in width and 32px plus padding in height.
        int starSize = (int) (16 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The width of one star cell.
     */
    protected float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starWidth();
        // Each star is a square whose side is the smaller of the cell width and the content
        // height, centred across its cell.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            float top = getPaddingTop();
            buildStar(left, top, size);
            canvas.drawPath(star, emptyPaint);
            // The fraction of star i to fill: with rating 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(star, filledPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, starting straight up and alternating the outer radius with the
            // inner one (0.4 of outer), trace a five-pointed star.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
