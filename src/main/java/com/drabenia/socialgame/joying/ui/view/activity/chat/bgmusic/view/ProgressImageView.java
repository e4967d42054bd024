/*
 * Draws a bitmap taken from the view's styled attributes inside a square twice the bitmap's width,
 * with a thin colored progress arc around it. setProgress turns a 0-to-1 fraction into a sweep
 * angle and redraws, and reset returns to an empty arc.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.drabenia.socialgame.joying.R;

public class ProgressImageView extends View {

    private Bitmap          bitmap;
    private int             bitmapWidth;
    private Paint           paint   = new Paint();
    private RectF           arcRect = new RectF();
    private int             sweepAngle;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ProgressImageView, defStyleAttr, 0);

        // Index 0 is the first attribute of the ProgressImageView styleable; it must name a bitmap
        // drawable, since a missing one or any other drawable type fails here.
        bitmap = ((BitmapDrawable) a.getDrawable(0))
                .getBitmap();
        a.recycle();

        paint.setAntiAlias(true);
        bitmapWidth = bitmap.getWidth();
        // Inset by 2 px on each side so the 2 px stroke stays inside the view; for a 100 px bitmap
        // the rect spans 2 to 198 in a 200 px view.
        arcRect.set(2, 2, bitmapWidth * 2 - 2, bitmapWidth * 2 - 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever super measured: the view is always a square twice the bitmap width,
        // whatever the parent's measure specs.
        setMeasuredDimension(bitmapWidth * 2, bitmapWidth * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, 0);
        // image centered in the view
        canvas.drawBitmap(bitmap, bitmapWidth / 2, bitmapWidth / 2, paint);
        // progress arc starting at the top
        int strokeWidth = 2;
        paint.setColor(Color.parseColor("#7300ae"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Angle 270 is the top of the oval; a positive sweep runs clockwise, and false draws the
        // arc without lines to the centre.
        canvas.drawArc(arcRect, 270, sweepAngle, false, paint);
    }

    /**
     * @param progress progress from 0 to 1
     */
    public void setProgress(float progress) {
        // Truncates to whole degrees: 0.5 gives 180 and 0.333 gives 119; values outside 0 to 1 are
        // not clamped.
        sweepAngle = (int) (360 * progress);
        invalidate();
    }

    public void reset() {
        setProgress(0);
    }

}
