/*
 * Holds the text view of a letter title row in the city index, found once when the holder is
 * created.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;

class TitleViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;

    TitleViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.titleTv);
    }
}
