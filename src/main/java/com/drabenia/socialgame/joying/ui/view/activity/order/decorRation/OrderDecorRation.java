/*
 * Adds a fixed gap below every RecyclerView item, replacing only the bottom edge of the default
 * offsets with bottomOffset.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.decorRation;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OrderDecorRation extends RecyclerView.ItemDecoration {
    private int bottomOffset;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // Only the bottom edge is overwritten; left, top and right keep what the superclass wrote
        // into rect.
        rect.bottom = bottomOffset;
    }
}
