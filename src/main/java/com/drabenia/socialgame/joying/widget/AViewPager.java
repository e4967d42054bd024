/*
 * ViewPager whose height follows the page on screen. Callers register page views with addPage
 * under their positions and call setCurrentPosition when the page changes. onMeasure measures the
 * registered view for currentPosition with unbounded height and forces the pager to exactly that
 * height. setCurrentPosition pushes the last measured height into its LinearLayout params, which
 * requests a new layout.
 */
package com.drabenia.socialgame.joying.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 可以自动调整高度的ViewPager
 */

public class AViewPager extends ViewPager {
    /**
     * Last measured page height, starting at 0; it is kept when the current position has no
     * registered view, so the pager keeps its previous size.
     */
    private int pageHeight = 0;
    private int currentPosition;
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private boolean pagingEnabled= true;

    public AViewPager(Context context) {
        super(context);
    }

    public AViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View mChildView = pageViews.get(currentPosition);
        if (mChildView != null) {
            // 先获取child的高度
            mChildView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED));
            pageHeight = mChildView.getMeasuredHeight();
        }
        // EXACTLY makes the pager take pageHeight whatever the parent's height spec is; a page
        // measured at 640 px gives a 640 px pager.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                pageHeight, MeasureSpec.EXACTLY));
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // The cast requires the pager to sit in a LinearLayout. The height applied is the one from
        // the last measure pass, not yet the new page's.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, pageHeight);
        } else {
            layoutParams.height = pageHeight;
        }
        setLayoutParams(layoutParams);
    }

    public void addPage(View view, int position) {
        // Registering the same position again replaces the earlier view.
        pageViews.put(position, view);
        Log.e("TAG","viewPager：position-"+position);
    }



}
