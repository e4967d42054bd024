/*
 * Shows a list of strings, one per row, in a TextView that Butter Knife binds into the holder.
 * Each row's root view gets a click listener that passes the clicked view and its position to the
 * inherited onItemClickListener.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;

/**
 * 查看评价
 */

public class ReviewListAdapter extends BaseAdapter<String, ReviewListAdapter.PeachDetailHolder> {

    @Override
    protected void bindHolder(PeachDetailHolder holder, String item, int position) {
        // A null holder or item leaves the row without a listener or text from this binding.
        if (holder == null || item == null) return;
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItemClickListener is dereferenced without a check, so it must be set before
                // any row is clicked. The position used is the one captured when the row was
                // bound.
                onItemClickListener.onItemClick(view,position);
            }
        });
        holder.reviewitem.setText(item);
    }

    protected ReviewListAdapter() {
        super(null, 0);
    }

    static class PeachDetailHolder extends BaseViewHolder {
        @BindView(R.id.reviewitem)
        TextView reviewitem;
        public PeachDetailHolder(View view) {
            super(view);
        }
    }


}
