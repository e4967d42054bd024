/*
 * Adds equal top and bottom spacing around visible chat message rows, and none around hidden ones.
 */
package com.drabenia.socialgame.joying.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter.NimChatMessageAdapter;

public class RecyclerItemDeciration extends RecyclerView.ItemDecoration {
    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        //通过不同的类型 改变itemview的间距
        if (viewHolder instanceof NimChatMessageAdapter.MessageHolder) {
            NimChatMessageAdapter.MessageHolder messageHolder = (NimChatMessageAdapter.MessageHolder) viewHolder;
            if (messageHolder.itemView.getVisibility() == View.VISIBLE) {
                // Spacing applies on both sides, so two adjacent visible messages with spacing 10
                // are 20 px apart.
                outRect.bottom = spacing;
                outRect.top = spacing;
            } else {
                // Hidden message rows get no gap, so they add no spacing between their neighbours.
                outRect.bottom = 0;
                outRect.top = 0;
            }

        }

    }

    public RecyclerItemDeciration(int bottom) {
        spacing = bottom;
    }
}
