// Stands in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout), not served here: a layout
// around one scrolling child that shows a header when pulled down at the top (refresh) and a footer
// when pulled up at the bottom (load more), calls its listener, and closes on finishRefreshing /
// finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends RelativeLayout implements PullListener {
    private final FrameLayout headerContainer;
    private final FrameLayout bottomContainer;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private View targetView;
    private PullListener listener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean refreshing;
    private boolean loadingMore;

    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;
    private final int touchSlop;

    private float downY;
    private int pullDirection; // 1 down (refresh), -1 up (load more), 0 none
    private float offset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = DensityUtil.dp2px(context, 60);
        maxHeadHeight = DensityUtil.dp2px(context, 120);
        bottomHeight = DensityUtil.dp2px(context, 50);
        maxBottomHeight = DensityUtil.dp2px(context, 100);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerContainer = new FrameLayout(context);
        LayoutParams hp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        hp.addRule(ALIGN_PARENT_TOP);
        addView(headerContainer, hp);
        bottomContainer = new FrameLayout(context);
        LayoutParams bp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomContainer, bp);
        setHeaderView(new ProgressLayout(context));
        setBottomView(new LoadingView(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (targetView == null) targetView = findContent();
        headerContainer.bringToFront();
        bottomContainer.bringToFront();
    }

    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerContainer && child != bottomContainer) return child;
        }
        return null;
    }

    private View content() {
        if (targetView == null) targetView = findContent();
        return targetView;
    }

    public void setHeaderView(IHeaderView header) {
        if (header == null) return;
        headerView = header;
        headerContainer.removeAllViews();
        headerContainer.addView(header.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(IBottomView bottom) {
        if (bottom == null) return;
        bottomView = bottom;
        bottomContainer.removeAllViews();
        bottomContainer.addView(bottom.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(PullListener refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void setFloatRefresh(boolean isFloat) {
        floatRefresh = isFloat;
    }

    public void setTargetView(View view) {
        if (view != null) targetView = view;
    }

    /** Shows the header and calls the listener's onRefresh, as a pull down would. */
    public void startRefresh() {
        if (refreshing || loadingMore) return;
        refreshing = true;
        showHeader(headHeight);
        headerView.startAnim(maxHeadHeight, headHeight);
        onRefresh(this);
    }

    /** Shows the footer and calls the listener's onLoadMore, as a pull up would. */
    public void startLoadMore() {
        if (refreshing || loadingMore) return;
        loadingMore = true;
        showBottom(bottomHeight);
        bottomView.startAnim(maxBottomHeight, bottomHeight);
        onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                showHeader(0);
                headerView.reset();
            }
        });
        onFinishRefresh();
    }

    public void finishLoadmore() {
        loadingMore = false;
        bottomView.onFinish();
        showBottom(0);
        bottomView.reset();
        onFinishLoadMore();
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        if (listener != null) listener.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        if (listener != null) listener.onLoadMore(refreshLayout);
    }

    @Override
    public void onFinishRefresh() {
        if (listener != null) listener.onFinishRefresh();
    }

    @Override
    public void onFinishLoadMore() {
        if (listener != null) listener.onFinishLoadMore();
    }

    private void showHeader(float height) {
        LayoutParams lp = (LayoutParams) headerContainer.getLayoutParams();
        lp.height = (int) height;
        headerContainer.setLayoutParams(lp);
        View c = content();
        if (c != null) c.setTranslationY(floatRefresh ? 0 : height);
    }

    private void showBottom(float height) {
        LayoutParams lp = (LayoutParams) bottomContainer.getLayoutParams();
        lp.height = (int) height;
        bottomContainer.setLayoutParams(lp);
        View c = content();
        if (c != null) c.setTranslationY(-height);
    }

    private boolean canPullDown() {
        View c = content();
        return enableRefresh && !refreshing && !loadingMore && (c == null || !c.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View c = content();
        return enableLoadmore && !refreshing && !loadingMore && (c == null || !c.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    pullDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    pullDirection = -1;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullDirection == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (pullDirection == 1) {
                    offset = Math.max(0, Math.min(maxHeadHeight, dy));
                    showHeader(offset);
                    headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                } else {
                    offset = Math.max(0, Math.min(maxBottomHeight, -dy));
                    showBottom(offset);
                    bottomView.onPullingUp(offset / bottomHeight, maxBottomHeight, bottomHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = pullDirection;
                pullDirection = 0;
                if (direction == 1) {
                    if (offset >= headHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        headerView.onPullReleasing(0, maxHeadHeight, headHeight);
                        showHeader(0);
                        headerView.reset();
                    }
                } else {
                    if (offset >= bottomHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        bottomView.onPullReleasing(0, maxBottomHeight, bottomHeight);
                        showBottom(0);
                        bottomView.reset();
                    }
                }
                offset = 0;
                return true;
        }
        return true;
    }
}
