/*
 * Fills a list of chat-type tags. Each tag's selected state marks the entry whose id equals
 * selectedId, and each row tap is forwarded with its position to the inherited item-click
 * listener.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ReleaseChatData;

public class ReleaseTypeAdapter
        extends BaseAdapter<ReleaseChatData.ReleaseChatTypeData, ReleaseTypeAdapter.ReleaseTypeHolder> {

    /**
     * Starts at 0, so an item with id 0 shows as selected until setSelectedId is called. Changing
     * the value does not refresh rows that are already bound.
     */
    private int selectedId;

    public ReleaseTypeAdapter(Context context, int limit) {
        super(context, limit);
    }

    public void setSelectedId(int id) {
        selectedId = id;
    }

    @Override
    protected void bindHolder(ReleaseTypeHolder holder, ReleaseChatData.ReleaseChatTypeData data, final int position) {
        if (holder == null || data == null) return;
        holder.mTag.setText(data.title);
        // Set on every bind so that a reused holder drops the selected look of its previous item.
        holder.mTag.setSelected(data.id == selectedId);
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, position);
            }
        });
    }

    static class ReleaseTypeHolder extends BaseViewHolder {

        @BindView(R.id.item_tag)
        TextView mTag;

        public ReleaseTypeHolder(View view) {
            super(view);
        }

    }

}
