/*
 * Holds the city-name text view of one city row, found once when the holder is built so that
 * binding does not search the row's views again.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;

class CityCellViewHolder extends RecyclerView.ViewHolder {
    TextView cityNameText;

    CityCellViewHolder(View itemView) {
        super(itemView);
        cityNameText = (TextView) itemView.findViewById(R.id.cityNameTv);
    }
}
