/*
 * Caches the views of one RecyclerView row by id, so each id is searched in itemView only once.
 */
package com.drabenia.socialgame.joying.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of BaseRecycleAdapter rows: looks views up by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        // A missing id stores null, so every later lookup of it searches the row again.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public View getRootView() {
        return itemView;
    }
}
