// Stands in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.1), not served here:
// a layout around one scrolling child; pulled down at the top it shows a spinner and calls
// OnRefreshListener, pulled up at the bottom it calls OnLoadMoreListener; finishRefresh /
// finishLoadMore close them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A FrameLayout that shows a ProgressBar at its top and bottom and moves the content child by
 * translationY. Unlike the library, which opens and closes its header and footer with animations,
 * this stub jumps straight to the offset. It also calls the refresh or load-more listener
 * synchronously, inside autoRefresh, autoLoadMore or the finger release.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int trigger;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int direction;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trigger = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int size = (int) (32 * density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header.bringToFront();
        footer.bringToFront();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        header.setVisibility(VISIBLE);
        moveContent(trigger);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /**
     * The library also loads more by itself when the list is scrolled to its end; this stub loads
     * more only through this call or a pull up.
     */
    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading) return false;
        loading = true;
        footer.setVisibility(VISIBLE);
        moveContent(-trigger);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        moveContent(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        moveContent(0);
        return this;
    }

    private void moveContent(float y) {
        View c = content();
        if (c != null) c.setTranslationY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            direction = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            View c = content();
            float dy = ev.getY() - downY;
            if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))) {
                direction = 1;
                return true;
            }
            if (dy < -touchSlop && loadMoreListener != null && (c == null || !c.canScrollVertically(1))) {
                direction = -1;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = Math.min(trigger * 2, Math.abs(ev.getY() - downY) / 2);
                moveContent(direction * offset);
                (direction == 1 ? header : footer).setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean fire = offset >= trigger && ev.getActionMasked() == MotionEvent.ACTION_UP;
                int d = direction;
                direction = 0;
                offset = 0;
                if (d == 1) {
                    finishRefresh();
                    if (fire) autoRefresh();
                } else {
                    finishLoadMore();
                    if (fire) autoLoadMore();
                }
                return true;
        }
        return true;
    }
}
