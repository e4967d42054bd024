// Stands in for basic-adapter's BasicAdapter (com.lhalcyon.adapter), not served here: a RecyclerView
// adapter over a list, rows from the configured layout bound by convert; in single or multiple
// choice mode a click checks the row (single: only that row) and its checkable view, and
// getSelectedPositions tells the rows clicked so far and whether each is checked. Rows not yet
// clicked show as isItemChecked says.
package com.lhalcyon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.lhalcyon.adapter.base.BaseViewHolder;
import com.lhalcyon.adapter.helper.ChoiceHelper;
import com.lhalcyon.adapter.helper.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_EMPTY = -0x100;

    protected Context mContext;
    protected List<T> mData;
    protected final ChoiceHelper.Config config;
    private final SparseBooleanArray checkStates = new SparseBooleanArray();
    private ItemClickListener itemClickListener;

    public BasicAdapter(ChoiceHelper.Config config, List<T> data) {
        this.config = config;
        this.mData = data != null ? data : new ArrayList<T>();
    }

    protected abstract void convert(BaseViewHolder holder, int position, T item);

    public abstract boolean isItemChecked(T item, int position);

    public void setOnItemClickListener(RecyclerView recyclerView, ItemClickListener listener) {
        itemClickListener = listener;
    }

    /** The check states of the rows clicked so far, keyed by data position. */
    public SparseBooleanArray getSelectedPositions() {
        return checkStates;
    }

    private boolean checked(int position) {
        int index = checkStates.indexOfKey(position);
        return index >= 0 ? checkStates.valueAt(index) : isItemChecked(mData.get(position), position);
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && config != null && config.emptyView != null;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        if (viewType == TYPE_EMPTY) {
            View empty = config.emptyView;
            if (empty.getParent() != null) ((ViewGroup) empty.getParent()).removeView(empty);
            return new BaseViewHolder(empty);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(config.layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) return;
        T item = mData.get(position);
        convert(holder, position, item);
        View checkable = config.checkableId != 0 ? holder.itemView.findViewById(config.checkableId) : null;
        if (checkable instanceof Checkable) {
            ((Checkable) checkable).setChecked(checked(position));
            checkable.setClickable(false);
        } else if (checkable != null) {
            checkable.setSelected(checked(position));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (config.choiceMode == ChoiceHelper.CHOICE_MODE_SINGLE) {
                    for (int i = 0; i < checkStates.size(); i++) checkStates.setValueAt(i, false);
                    checkStates.put(pos, true);
                    notifyDataSetChanged();
                } else if (config.choiceMode == ChoiceHelper.CHOICE_MODE_MULTIPLE) {
                    checkStates.put(pos, !checked(pos));
                    notifyItemChanged(pos);
                }
                if (itemClickListener != null) itemClickListener.onItemClick(holder, pos);
            }
        });
    }
}
