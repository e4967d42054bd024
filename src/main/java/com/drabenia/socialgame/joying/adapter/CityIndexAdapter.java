/*
 * Feeds an indexable city list, where the library asks for two kinds of rows: letter title rows
 * and city cells. This adapter inflates each kind from its own layout and fills it. Title rows
 * show the index string passed to onBindTitleViewHolder. City cells show what the city bean
 * returns from getFieldIndexBy.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.ChinaCityData;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityIndexAdapter extends IndexableAdapter<ChinaCityData> {
    private Context context;
    private LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_view_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_view_cell, parent, false);
        return new CityCellViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String data) {
        TitleViewHolder vh = (TitleViewHolder) holder;
        vh.titleText.setText(data);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ChinaCityData data) {
        CityCellViewHolder vh = (CityCellViewHolder) holder;
        // The cell text is the same string getFieldIndexBy supplies to the indexing library, so a
        // city's label agrees with the letter section it is grouped under.
        vh.cityNameText.setText(data.getFieldIndexBy());
    }
}
