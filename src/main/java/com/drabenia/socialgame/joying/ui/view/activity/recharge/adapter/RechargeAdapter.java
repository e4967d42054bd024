/*
 * A RecyclerView adapter for recharge cards. onCreateViewHolder and onBindViewHolder forward to
 * the public createRechargeViewHolder and bindRechargeViewHolder. The first inflates item_recharge
 * into a RechargeViewHolder, and the second changes nothing. getItemCount reports 0. A caller can
 * register an OnRechargeCardItemClickListener, and the shared clickListener forwards to it when it
 * is non-null.
 */
package com.drabenia.socialgame.joying.ui.view.activity.recharge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.drabenia.socialgame.joying.R;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {

    public RechargeViewHolder createRechargeViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recharge, parent, false);
        return new RechargeViewHolder(rootView);
    }

    @Override public void onBindViewHolder(RechargeViewHolder holder, int position) {
        bindRechargeViewHolder(holder, position);
    }

    public void bindRechargeViewHolder(RechargeViewHolder holder, int position) {

    }

    @Override public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRechargeViewHolder(parent, viewType);
    }

    @Override public int getItemCount() {
        return 0;
    }

    public static class RechargeViewHolder extends RecyclerView.ViewHolder {

        public RechargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

    public interface OnRechargeCardItemClickListener {
        void onItemClick();
    }

    private OnRechargeCardItemClickListener listener;

    /**
     * A single listener instance shared by all items; it carries no position, so onItemClick
     * cannot tell which card was tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick();
            }
        }
    };

    public void setOnRechargeCardItemClickListener(OnRechargeCardItemClickListener l) {
        this.listener = l;
    }
}
