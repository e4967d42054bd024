package com.drabenia.socialgame.joying.base;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over the caller's list (kept, not copied; the caller notifies after changing
 * it). Every row inflates layoutId; a tap or long press on a row reports its position. Taps that
 * follow one another within 500 ms count once unless debouncing is turned off.
 * Subclasses bind a row by overriding one of bindItem, convert, bindView or bindData: each default
 * hands on to the next, so whichever one a subclass overrides runs.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;

    private final int layoutId;

    private final List<T> datas;

    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    private boolean debounceClick = true;

    private long lastClickTime;

    public BaseRecycleAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDebounceClick(boolean debounceClick) {
        this.debounceClick = debounceClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (debounceClick && lastClickTime != 0 && now - lastClickTime < 500) return;
                lastClickTime = now;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener == null) return false;
                onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                return true;
            }
        });
        bindItem(holder, position, getItem(position));
    }

    public void bindItem(ViewHolder holder, int position, T item) {
        convert(holder, position, item);
    }

    public void convert(ViewHolder holder, int position, T item) {
        bindView(holder, position, item);
    }

    public void bindView(ViewHolder holder, int position, T item) {
        bindData(holder, position, item);
    }

    public void bindData(ViewHolder holder, int position, T item) {
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
