// Stands in for LRecyclerViewAdapter (com.github.jdsjlzx:LRecyclerView), not served here: wraps an
// adapter with the LRecyclerView's refresh header row before it and load-more footer row after it.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000001;
    private static final int TYPE_FOOTER = 10000002;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private View headerView;
    private View footerView;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    void setRefreshHeader(View view) {
        headerView = view;
    }

    void setFooterView(View view) {
        footerView = view;
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_REFRESH_HEADER;
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return innerAdapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_REFRESH_HEADER ? headerView : footerView;
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (view != null) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                holderView.addView(view);
            }
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(holderView) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_REFRESH_HEADER || type == TYPE_FOOTER) return;
        innerAdapter.onBindViewHolder(holder, position - 1);
    }
}
