/*
 * A RecyclerView adapter for recharge record rows. The framework's create and bind callbacks
 * delegate to createRecordeViewHolder and bindRecordeViewHolder. The bind step leaves rows
 * untouched, and the count is 0. Each row inflates item_recharge_recorde_layout. RecordeViewHolder
 * declares five TextViews for that row, and the generated RecordeViewHolder binding fills them.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenia.socialgame.joying.R;

public class RechargeRecordeAdapter
                extends RecyclerView.Adapter<RechargeRecordeAdapter.RecordeViewHolder> {

    public RecordeViewHolder createRecordeViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recharge_recorde_layout, parent, false);
        return new RecordeViewHolder(rootView);
    }

    @Override public void onBindViewHolder(RecordeViewHolder holder, int position) {
        bindRecordeViewHolder(holder, position);
    }

    public void bindRecordeViewHolder(RecordeViewHolder holder, int position) {

    }

    @Override public RecordeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordeViewHolder(parent, viewType);
    }

    @Override public int getItemCount() {
        return 0;
    }

    public static class RecordeViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private because the generated binding in the same package
         * assigns them directly.
         */
        @BindView(R.id.item_recharge_recorde_value)
        TextView valueTv;
        @BindView(R.id.item_recharge_recorde_from)
        TextView fromTv;
        @BindView(R.id.item_recharge_recorde_date)
        TextView dateTv;
        @BindView(R.id.item_recharge_get_peach)
        TextView peachTv;
        @BindView(R.id.item_recharge_recorde_head)
        TextView headTv;

        public RecordeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
