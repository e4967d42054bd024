/*
 * Binds PublishPlayTagData items into single-TextView tag rows, marks a tag selected when its
 * is_select field is 1, and passes row clicks to the base adapter's onItemClickListener when one
 * is set. onBindViewHolder routes through bindTagHolder into the base adapter's own binding.
 * bindItem forwards to bindTag, which holds the per-row logic.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayTagData;

/**
 * Tag adapter; every holder is a TagHolder and every item is PublishPlayTagData.
 */
public class PublishThirdTagAdapter extends BaseAdapter<PublishPlayTagData, PublishThirdTagAdapter.TagHolder> {

    public PublishThirdTagAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        bindTagHolder(holder, position);
    }

    /**
     * Public, so other code can run the base adapter's binding for a holder without going through
     * onBindViewHolder.
     */
    public void bindTagHolder(TagHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void bindItem(TagHolder holder, PublishPlayTagData data, int position) {
        bindTag((TagHolder) holder, (PublishPlayTagData) data, position);
    }

    protected void bindTag(TagHolder holder, PublishPlayTagData data, final int position) {
        if (holder == null) return;
        // A null holder or item returns before the tag text or selection is changed.
        if (data == null) return;

        holder.mTag.setText(data.title);
        // Any is_select value other than 1, including 0, shows the tag unselected.
        holder.mTag.setSelected(data.is_select == 1);
        holder.mRoot.setOnClickListener(v -> {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
            });
    }

    static class TagHolder extends BaseViewHolder{
        @BindView(R.id.item_tag)
        TextView mTag;

        public TagHolder(View itemView) {
            super(itemView);
        }
    }
}
