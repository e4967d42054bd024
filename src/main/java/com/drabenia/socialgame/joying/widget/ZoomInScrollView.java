package com.drabenia.socialgame.joying.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView that, pulled down while at the top, zooms in its header (the first view of its
 * content) and reports the pull; on release the pull springs back to zero.
 */
public class ZoomInScrollView extends ScrollView {

    /** Pulls reach at most this many times the header's height. */
    private static final float MAX_PULL_RATIO = 0.5f;

    private PullListener pullListener;

    private float startY = -1;

    private float pull;

    public ZoomInScrollView(Context context) {
        this(context, null);
    }

    public ZoomInScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    private View header() {
        if (getChildCount() == 0) return null;
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0) {
                    if (startY < 0) startY = ev.getY();
                    // half of the finger's way, so the pull feels damped
                    float distance = (ev.getY() - startY) / 2;
                    if (distance > 0) {
                        setPull(distance);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (pull > 0) {
                    ValueAnimator back = ValueAnimator.ofFloat(pull, 0);
                    back.setDuration(200);
                    back.addUpdateListener(animation -> setPull((Float) animation.getAnimatedValue()));
                    back.start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setPull(float distance) {
        View header = header();
        int height = header == null ? 0 : header.getHeight();
        if (height > 0) distance = Math.min(distance, height * MAX_PULL_RATIO);
        pull = distance;
        float scale = height > 0 ? (height + distance) / height : 1f;
        if (header != null) {
            header.setPivotY(0);
            header.setPivotX(header.getWidth() / 2f);
            header.setScaleX(scale);
            header.setScaleY(scale);
        }
        if (pullListener != null) pullListener.onPull(distance, scale);
    }

    public interface PullListener {
        /**
         * @param d     how far the header is pulled down, in pixels
         * @param scale the header's zoom, 1 when not pulled
         */
        void onPull(float d, float scale);
    }
}
