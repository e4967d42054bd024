// Stands in for FixedIndicatorView (com.shizhefei:ViewPagerIndicator), not served here: a row of tabs
// sharing the width equally, the selected one marked selected, with the scroll bar drawn under
// (or over) it and moved as the pager scrolls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener itemSelectedListener;
    private OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;
    boolean splitEqually = true;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    private void rebuild() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convert = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getView(i, convert, this);
            if (tab != convert) {
                if (convert != null) removeViewAt(i);
                LayoutParams lp = splitEqually ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                addView(tab, i, lp);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
        }
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTabs();
    }

    private void select(int item, boolean fromUser) {
        if (adapter == null || item < 0 || item >= adapter.getCount()) return;
        int pre = currentItem;
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        updateTabs();
        if (fromUser && itemSelectedListener != null) itemSelectedListener.onItemSelected(getItemView(item), item, pre);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentItem);
            if (transitionListener != null) {
                float percent = i == scrollPosition ? 1 - scrollOffset : (i == scrollPosition + 1 ? scrollOffset : 0);
                transitionListener.onTransition(tab, i, percent);
            }
        }
        invalidate();
    }

    /**
     * The anim flag is ignored in this stub, so the tab and bar jump to the new item at once,
     * whereas the library's FixedIndicatorView slides its scroll bar over when anim is true.
     */
    @Override
    public void setCurrentItem(int item, boolean anim) {
        select(item, false);
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public View getItemView(int item) {
        return item >= 0 && item < getChildCount() ? getChildAt(item) : null;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        updateTabs();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getItemView(scrollPosition);
        if (scrollBar == null || tab == null) return;
        View next = getItemView(scrollPosition + 1);
        float left = tab.getLeft(), tabWidth = tab.getWidth();
        if (next != null) {
            left += (next.getLeft() - tab.getLeft()) * scrollOffset;
            tabWidth += (next.getWidth() - tab.getWidth()) * scrollOffset;
        }
        int width = scrollBar.getWidth((int) tabWidth);
        int height = scrollBar.getHeight(getHeight());
        View bar = scrollBar.getSlideView();
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, height);
        float top;
        switch (scrollBar.getGravity()) {
            case TOP:
            case TOP_FLOAT:
                top = 0;
                break;
            case CENTENT:
            case CENTENT_BACKGROUND:
                top = (getHeight() - height) / 2f;
                break;
            default:
                top = getHeight() - height;
        }
        canvas.save();
        canvas.translate(left + (tabWidth - width) / 2f, top);
        bar.draw(canvas);
        canvas.restore();
    }
}
