/*
 * Draws an oscillating sine wave and its mirror image, or nothing, depending on a mode switched by
 * startAnimation, setStatic and stop. In animated mode each draw rebuilds both paths from the
 * current phase, advances the phase by one radian and schedules the next draw 100 ms later. Static
 * mode redraws the paths last built without changing them.
 */
package com.drabenia.socialgame.joying.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private final String tag = WaveView.class.getSimpleName();

    private final int modeStatic = 0;
    private final int modeAnimated = 1;
    private final int modeNone = 2;
    /**
     * Starts at modeNone, so nothing is drawn until startAnimation.
     */
    private int mode = modeNone;

    private Paint paint;
    private Path wavePath;
    private Path mirrorPath;
    private int strokeWidth = 3;
    private int color = Color.parseColor("#FF405D");
    /**
     * Phase in radians, kept in [0, 2π) by the wrap in drawWave.
     */
    private float phase = 0f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(color);
        wavePath = new Path();
        mirrorPath = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        switch (mode) {
            case modeStatic:
                canvas.drawPath(wavePath, paint);
                canvas.drawPath(mirrorPath, paint);
                break;
            case modeAnimated:
                drawWave(canvas);
                break;
            case modeNone:
                break;
            default:
                // A mode outside the three codes draws a horizontal line at mid-height.
                drawFlatLine(canvas);
                break;
        }
    }

    private void drawFlatLine(Canvas canvas) {
        wavePath.reset();
        int centerY = getHeight();
        wavePath.moveTo(0, centerY / 2);

        int width = getWidth();
        wavePath.lineTo(width, centerY / 2);

        canvas.drawPath(wavePath, paint);
    }

    private void drawWave(Canvas canvas) {
        wavePath.reset();
        mirrorPath.reset();
        int centerY = getHeight();
        // centerY holds the full height, so y = h/2 + (h/2)·sin(2πx/width + phase) spans the whole
        // view. Example: height 100, width 200, phase 0, x 50 gives sin(π/2) = 1, y = 100 and
        // mirror y = 0.
        int amplitude = centerY / 2;
        int width = getWidth();

        // One full sine period spans the width, sampled once per pixel column.
        for (int x = 0; x < width; x++) {
            float y = (float) (amplitude * Math.sin(((float) x / width) * Math.PI * 2 + phase) + centerY - amplitude);
            if (x == 0) {
                wavePath.moveTo(0, y);
                mirrorPath.moveTo(0, centerY - y);
            }
            wavePath.lineTo(x, y);
            // centerY - y reflects each point across the horizontal midline.
            mirrorPath.lineTo(x, centerY - y);
        }
        canvas.drawPath(wavePath, paint);
        canvas.drawPath(mirrorPath, paint);
        // Subtracting 2π keeps the value small without changing the sine.
        phase += 1;
        if (phase >= Math.PI * 2) {
            phase -= Math.PI * 2;
        }
        // Redraws about ten times a second; onDraw stops posting once mode leaves animated.
        postInvalidateDelayed(100);
    }


    public void stop() {
        if (mode != modeNone) {
            mode = modeNone;
            invalidate();
        }
    }

    /**
     * Doesn't invalidate; the frame already posted by the animation loop draws the frozen wave.
     */
    public void setStatic() {
        if (mode != modeStatic) {
            mode = modeStatic;
        }
    }

    public void startAnimation() {
        if (mode != modeAnimated) {
            mode = modeAnimated;
            invalidate();
        }
    }

    /**
     * size is in pixels, applied directly to the stroke.
     */
    public void setSize(int size) {
        strokeWidth = size;
        paint.setStrokeWidth(size);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }
}
