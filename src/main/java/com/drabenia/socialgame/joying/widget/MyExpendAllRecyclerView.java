/*
 * A RecyclerView that measures itself at the full height of its content instead of a bounded,
 * scrolling viewport.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyExpendAllRecyclerView extends RecyclerView {
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is far above any screen size, so AT_MOST lets the list take its
        // whole content height.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

    protected MyExpendAllRecyclerView() {
        super(null);
    }

    public MyExpendAllRecyclerView(Context context) {
        super(context);
    }

    public MyExpendAllRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
