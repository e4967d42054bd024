/*
 * Caches the views of one list row by id, so each id is searched in the row view only once.
 */
package com.drabenia.socialgame.joying.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holder of BaseListAdapter rows, kept as the row view's tag.
 */
public class ListViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    private final View convertView;

    public ListViewHolder(View convertView) {
        this.convertView = convertView;
        // Storing the holder as the tag lets BaseListAdapter get it back from a recycled row view.
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        // An id that is not found stores null, so every later call with that id searches again.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
