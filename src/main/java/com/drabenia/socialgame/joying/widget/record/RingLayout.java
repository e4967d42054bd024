/*
 * Draws a circular progress ring around an optional centre image and runs a press, pause and
 * finish state machine for an action lasting duration milliseconds. Attributes fix the paints,
 * stroke and padding once, at construction. onDraw then paints a faint full track plus an arc
 * whose sweep follows elapsed time, re-posting itself every frameDelay ms while pressed. When
 * control is true, touches and the clock drive progress; when false, the listener supplies elapsed
 * and each release toggles pressed and paused. State changes go to RingStateChangeListener, which
 * must be set before the first touch or draw that reaches it.
 */
package com.drabenia.socialgame.joying.widget.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabenia.socialgame.joying.R;

public class RingLayout extends FrameLayout {
    private final String tag = RingLayout.class.getSimpleName();
    /**
     * Full-ring length in milliseconds, replaced by setValue.
     */
    private int duration = 10000;
    private float strokeWidth;
    private float padding;
    private int color;

    private Path circlePath;
    private Path arcPath;
    private Paint trackPaint;
    private Paint progressPaint;
    private Path path;
    private RectF arcBounds;

    private RingStateChangeListener listener;

    private int frameDelay = 100;
    private long startTime;
    /**
     * With control on, this is the current time minus startTime after each pressed frame; with
     * control off, it is copied from listener.getElapsed() at the start of every draw.
     */
    private long elapsed;

    /**
     * state starts at 0 and setActive(true) sets -1; neither matches a code, so onDraw draws
     * nothing in them.
     */
    private final int statePressed = 1;
    private final int statePaused = 2;
    private final int stateFinished = 3;
    private int state;
    private boolean control = true;

    public RingLayout(Context context) {
        this(context, null);
    }

    public RingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // ViewGroups skip onDraw by default; without this the ring is never drawn.
        setWillNotDraw(false);

        // Index 0 is the centre drawable, 1 the colour, 2 the stroke width and 3 the padding; both
        // sizes are read in dp and converted below.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RingLayout);
        int centerResource = styledAttributes.getResourceId(0, -1);
        padding = styledAttributes.getFloat(3, 2.0f);
        strokeWidth = styledAttributes.getFloat(2, 5.0f);
        color = styledAttributes.getColor(1, Color.BLACK);
        styledAttributes.recycle();

        strokeWidth = dpToPx(strokeWidth);
        padding = dpToPx(padding);

        if (centerResource != -1) {
            ImageView center = new ImageView(context);
            center.setImageResource(centerResource);
            addView(center);
            ViewGroup.LayoutParams params = center.getLayoutParams();
            params.height = (int) dpToPx(80);
            params.width = (int) dpToPx(80);
            center.setLayoutParams(params);
        }

        path = new Path();
        arcBounds = new RectF();
        circlePath = new Path();
        arcPath = new Path();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(color);
        progressPaint.setStrokeWidth(strokeWidth);

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(color);
        trackPaint.setAlpha(60);
        trackPaint.setStrokeWidth(strokeWidth);

        // Insets children by the padding plus one and a half strokes so the centre image clears
        // the ring. Example: 2 dp padding and a 5 dp stroke give 9.5 dp, truncated to whole
        // pixels.
        int padding = (int) (this.padding + strokeWidth * 1.5f);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In listener-driven mode progress is pulled before drawing, and a paused or finished
        // state is re-announced on every draw, including draws caused by finish() or layout.
        if (!control) {
            elapsed = listener.getElapsed();
            if (state == statePaused) {
                listener.onPause(control);
            } else if (state == stateFinished) {
                listener.onFinish(control);
            }
        }
        // Paused redraws the paths from the last pressed frame without resetting them and posts no
        // new frame, so the ring freezes.
        if (state == statePaused) {// 暂停状态
            canvas.drawPath(circlePath, trackPaint);
            canvas.drawPath(arcPath, progressPaint);
        } else if (state == statePressed) {// 按下状态
            // Reaching duration ends the frame loop: this frame draws nothing and posts no redraw.
            if (elapsed >= duration) {// 录制时间完成
                state = stateFinished;
                listener.onFinish(control);
            } else {
                circlePath.reset();
                arcPath.reset();

                int height = getHeight();
                // Ring size follows height only; a view wider than tall centres the ring
                // horizontally.
                int radius = (int) (height / 2 - strokeWidth);
                int width = getWidth();

                circlePath.addCircle(width / 2, height / 2, radius, Path.Direction.CW);
                canvas.drawPath(circlePath, trackPaint);

                // Float division keeps the fraction: elapsed 2500 of 10000 gives 0.25, a 90 degree
                // sweep clockwise from start angle 270, which is twelve o'clock.
                float sweepAngle = 360 * ((float) elapsed / duration);
                arcBounds.left = width / 2 - radius;
                arcBounds.top = 0 + strokeWidth;
                arcBounds.bottom = height - strokeWidth;
                arcBounds.right = radius + width / 2;
                arcPath.addArc(arcBounds, 270, sweepAngle);
                canvas.drawPath(arcPath, progressPaint);
                // The loop continues only while state stays pressed and elapsed is below duration.
                postInvalidateDelayed(frameDelay);
                if (control)
                    elapsed = System.currentTimeMillis() - startTime;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (control) {
                    startTime = System.currentTimeMillis();
                    if (state == stateFinished || elapsed >= duration) {
                        elapsed = 0;
                    }
                    listener.onStart(control);
                    state = statePressed;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // With control on, release always pauses. With control off, down is ignored and
                // each release toggles pressed and paused, restarting from zero after a finish.
                if (control) {
                    state = statePaused;
                    listener.onPause(control);    //录音暂停
                    invalidate();
                } else if (state == statePressed) {
                    state = statePaused;
                    listener.onPause(control);
                } else {
                    if (state == statePaused) {
                        state = statePressed;
                    } else if (state == stateFinished) {
                        elapsed = 0;
                        state = statePressed;
                    }
                    invalidate();
                    listener.onStart(control);
                }
                break;
        }
        // Consuming every action keeps this view receiving the ACTION_UP that ends a press.
        return true;
    }

    public void finish() {
        state = stateFinished;
        invalidate();
    }

    /**
     * Doesn't invalidate; a running frame loop sees the new state on its next posted frame and
     * freezes the arc.
     */
    public void pause() {
        if (state != statePaused) {
            state = statePaused;
        }
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public void setRingStateChangeListener(RingStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Zero or less makes the next pressed frame finish at once, since elapsed >= duration already
     * holds.
     */
    public void setValue(int millis) {
        duration = millis;
    }

    /**
     * Resets progress; false enters pressed so the next draw starts the listener-driven loop, true
     * leaves an idle state awaiting a touch.
     */
    public void setActive(boolean set) {
        this.control = set;
        elapsed = 0;
        if (!set)
            state = statePressed;
        else
            state = -1;
        invalidate();
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    /**
     * Acts only when the first child is an ImageView, as added from the centre attribute.
     */
    public void setCenter(int drawableId) {
        View childAt = getChildAt(0);
        if (childAt instanceof ImageView) {
            ImageView iv = (ImageView) childAt;
            iv.setImageResource(drawableId);
        }
    }

    /**
     * Each callback receives the control flag at the time of the call; getElapsed is read only in
     * listener-driven mode, in milliseconds like duration.
     */
    public interface RingStateChangeListener {
        void onStart(boolean x);
        void onPause(boolean x);
        void onFinish(boolean x);
        int getElapsed();
    }
}
