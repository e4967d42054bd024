/*
 * Draws a face made of one arc and two dots, turned by the rotation field. A looping ValueAnimator
 * sets rotation from 0 to 360 every 1.5 seconds. startAnim replaces any running animator, and
 * stopAnim cancels it and sets the face upright again; leaving the window also stops it. onDraw
 * sizes everything from the shorter side of the view.
 */
package com.drabenia.socigalgame.joying.basic.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A loading spinner: a smiling face (two eyes and a mouth arc) that turns while animated. */
public class LVCircularSmile extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float rotation;

    public LVCircularSmile(Context context) {
        this(context, null);
    }

    public LVCircularSmile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularSmile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void setViewColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        // Stopping first means a second startAnim never leaves two animators both invalidating the
        // view.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        rotation = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the endless animator, so it no longer redraws a view that is off the
        // window.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // Sizes follow the shorter side: at 100px the stroke is 10px and r is 40px, so the arc and
        // its stroke stay inside the view.
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        bounds.set(cx - r, cy - r, cx + r, cy + r);
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        // Android angles run clockwise from three o'clock, so 10° to 170° is the lower half of the
        // circle, which forms the mouth.
        canvas.drawArc(bounds, 10f, 160f, false, paint);
        // The eyes are filled dots of radius stroke/2, placed 0.45r to each side of centre and
        // 0.35r above it. The style then goes back to STROKE so the next frame's arc is drawn as
        // an outline.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx - r * 0.45f, cy - r * 0.35f, stroke / 2f, paint);
        canvas.drawCircle(cx + r * 0.45f, cy - r * 0.35f, stroke / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.restore();
    }
}
