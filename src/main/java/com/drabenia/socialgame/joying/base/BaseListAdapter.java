/*
 * Adapter for ListView and GridView rows. It inflates resourceId once per new row view and reuses
 * recycled views through the ListViewHolder stored as their tag. Subclasses fill each row in
 * convert, with the holder's cached views and the item at that position.
 */
package com.drabenia.socialgame.joying.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView/GridView adapter over the caller's list: one layout per row, bound in convert.
 */
public abstract class BaseListAdapter<T> extends android.widget.BaseAdapter {

    private final Context context;

    private final int resourceId;

    private final List<T> dataList;

    public BaseListAdapter(Context context, int resourceId, List<T> dataList) {
        this.context = context;
        this.resourceId = resourceId;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows rather than throwing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resourceId, parent, false);
            // The ListViewHolder constructor sets itself as the view's tag, which is what makes
            // the cast on recycled views below work.
            holder = new ListViewHolder(convertView);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        // Runs for both fresh and recycled views, so convert must set every view it uses, or
        // values from an earlier row remain.
        convert(holder, position, getItem(position));
        return convertView;
    }

    public abstract void convert(ListViewHolder holder, int position, T item);
}
