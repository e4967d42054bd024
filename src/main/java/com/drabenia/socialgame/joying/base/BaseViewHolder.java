package com.drabenia.socialgame.joying.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of BaseAdapter rows: binds the subclass's @BindView fields from the row view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public View mRoot;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mRoot = itemView;
        ButterKnife.bind(this, itemView);
    }
}
