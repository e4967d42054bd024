/*
 * Binds a list of strings into DoaloHolder rows. Each row shows its string in a TextView and
 * forwards clicks, with the row's position, to the base adapter's onItemClickListener. Each row
 * also gets its spacing here: the holder remembers its layout's original bottom margin on its
 * first bind, then sets the margin by how far the row is from the end of the list.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;

public class DialoListAdapter
        extends BaseAdapter<String,DialoListAdapter.DoaloHolder>{
    @Override
    protected void bindItem(DoaloHolder holder, String item, final int position) {
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });
        // The same LayoutParams object is read here and in the branches below, so every branch
        // edits the row's live params.
        LinearLayout.LayoutParams lastParams = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
        // The cache is filled before any branch changes the margin, so it holds the inflated
        // layout's own value. A recycled holder keeps it, so a row that later lands in the last
        // position gets that value back.
        if (holder.defaultBottomMargin == null){
            holder.defaultBottomMargin = lastParams.bottomMargin;
        }
        // Example with 5 items: positions 0 to 2 get a bottom margin of 1 px, position 3 gets 10
        // px, and position 4 gets the cached original margin.
        if (position == getItemCount() -1){
            lastParams.bottomMargin = holder.defaultBottomMargin;
            holder.itemView.setLayoutParams(lastParams);
        }
        if (position == getItemCount() -2){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
                params.bottomMargin = 10;
                holder.itemView.setLayoutParams(params);
        }

        if (position < getItemCount() -2){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = 1;
            holder.itemView.setLayoutParams(params);
        }
        holder.itemView.setText(item);
    }

    public DialoListAdapter(Context context, int layoutId){
        super(context,layoutId);
    }

    static class DoaloHolder extends BaseViewHolder{
        @BindView(R.id.itemView)
        TextView itemView;

        /**
         * Null until the holder's first bind; after that it holds the layout's original bottom
         * margin in pixels.
         */
        Integer defaultBottomMargin;

        public DoaloHolder(View view) {
            super(view);
        }
    }
}
