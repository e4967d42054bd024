/*
 * Draws 1 px grey grid lines around RecyclerView items: each item is offset by 1 px on its right
 * and bottom, and onDraw paints lines in those gaps plus a left and top border.
 */
package com.drabenia.socialgame.joying.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PwdItemDecoration extends RecyclerView.ItemDecoration {
    //分割线各种配置 颜色宽高 然后重写onDraw绘制分割线

    // 分割线的颜色
    private int dividerColor = Color.parseColor("#999999");
    // 画笔
    private Paint dividerPaint;

    public PwdItemDecoration() {
        // 初始化分割线画笔
        dividerPaint = new Paint();
        // The paint keeps its default stroke width of 0, which Android draws as a one pixel
        // hairline.
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        //分割线距离
        rect.bottom = 1;
        rect.right = 1;
    }

    //给每个item绘制1px分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childSize = parent.getChildCount();
        c.drawLine(0, 0, 0, parent.getBottom(), dividerPaint);
        c.drawLine(0, 0, parent.getRight(), 0, dividerPaint);
        for (int i = 0; i < childSize; i++) {
            View item = parent.getChildAt(i);
            // Each bottom line starts at x 0 rather than the item's left, so it spans the row from
            // the left edge to the item's right.
            c.drawLine(0, item.getBottom(), item.getRight(), item.getBottom(), dividerPaint);
            c.drawLine(item.getRight(), 0, item.getRight(), item.getBottom(), dividerPaint);

        }
    }

}
