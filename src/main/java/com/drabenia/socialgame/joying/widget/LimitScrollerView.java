/*
 * Shows one view from a DataAdapter at a time and, once started, swaps to the next position on a
 * three-second timer, wrapping to the first after the last. startScroll shows the current item and
 * posts the `next` runnable; each run advances position, replaces the child with a slide-in and
 * posts itself again. stopScroll, which detaching also calls, clears the flag and the pending
 * post. Position survives stop and start and is reset only by setDataAdapter.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Shows the adapter's items one at a time and rolls to the next one every three seconds, the new
 * item sliding in from below. A tap reports the shown item's tag.
 */
public class LimitScrollerView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private DataAdapter adapter;

    private OnItemClickListener onItemClickListener;

    /**
     * Index of the shown item, kept below getCount2 by the modulo in next and the clamp in
     * startScroll.
     */
    private int position;

    /**
     * Checked by next, so a run that finds rolling stopped does nothing and does not post again.
     */
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Returning without posting again ends the chain; only startScroll restarts it.
            if (!scrolling || adapter == null || adapter.getCount2() == 0) return;
            // With 3 items, position 2 becomes (2 + 1) % 3 = 0, so the roll wraps to the first
            // item.
            position = (position + 1) % adapter.getCount2();
            showItem(true);
            postDelayed(this, INTERVAL);
        }
    };

    public LimitScrollerView(Context context) {
        this(context, null);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataAdapter(DataAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        // Nothing is shown again until startScroll is called.
        removeAllViews();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the first item and starts rolling; with fewer than two items nothing rolls.
     */
    public void startScroll() {
        // Clearing any pending run first keeps repeated startScroll calls from queuing two
        // runnables and rolling twice as fast.
        stopScroll();
        if (adapter == null || adapter.getCount2() == 0) return;
        // A position kept from an earlier run may be past the end: with position 4 and an adapter
        // now holding 3 items, it becomes 2.
        position = Math.min(position, adapter.getCount2() - 1);
        showItem(false);
        if (adapter.getCount2() > 1) {
            scrolling = true;
            postDelayed(next, INTERVAL);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(next);
    }

    private void showItem(boolean animate) {
        // The click reports the view's tag, so the adapter must set a tag on each view it returns
        // for the listener to get anything but null.
        final View view = adapter.getView(position);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v.getTag());
        });
        // Only one child is ever held; the old item vanishes at once while the new one slides in.
        removeAllViews();
        addView(view);
        if (animate) {
            // The y offset runs from one of the view's own heights below its place to zero, so the
            // item rises into view.
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            view.startAnimation(in);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending run so it does not fire after the view has left the window.
        stopScroll();
        super.onDetachedFromWindow();
    }

    public interface DataAdapter {
        /**
         * Item count; zero means startScroll shows nothing.
         */
        int getCount2();

        View getView(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(Object tag);
    }
}
