/*
 * Draws a row of indicator dots: how many is set once at construction, and one selected index is
 * painted white while the rest are gray. RecyclerView's create and bind callbacks hand off to
 * typed helpers that inflate item_dot and pick the background. A new selection set through
 * setSelectedPosition shows on the next bind of each dot.
 */
package com.drabenia.socialgame.joying.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenia.socialgame.joying.R;

public class DotViewAdapter extends RecyclerView.Adapter {

    /**
     * Dot count reported to RecyclerView; no setter changes it after construction.
     */
    private int itemCount;
    /**
     * Index painted white; it starts at 0, so the first dot is highlighted until changed, and a
     * value outside 0..itemCount-1 leaves every dot gray.
     */
    private int selectedPosition;

    public DotViewAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDotViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only DotViewHolder instances.
        bindDotViewHolder((DotViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public DotViewHolder createDotViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // letting RecyclerView add the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot, parent, false);
        return new DotViewHolder(itemView);
    }

    public void bindDotViewHolder(DotViewHolder holder, int position) {
        // With 4 dots and selectedPosition 2, dot 2 gets white and dots 0, 1 and 3 get gray;
        // setting a background in both branches keeps a recycled holder from keeping an old white.
        if (selectedPosition == (position)) {
            holder.itemView.setBackgroundResource(R.drawable.circle_5dp_white);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.circle_5dp_gray);
        }
    }

    public static class DotViewHolder extends RecyclerView.ViewHolder {
        public DotViewHolder(View itemView) {
            super(itemView);
        }
    }
}
