/*
 * Fills the rows of a list of LookData items, each showing a 40dp image and a title, and forwards
 * row clicks with their position to the inherited item-click listener. The icon field holds either
 * an image location or an all-digit value that Glide loads as a resource id. Both kinds load
 * through Glide tied to the fragment set by setFragment, and no image loads until it is set.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nim.uikit.common.bean.LookData;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;

public class LookAdapter extends BaseAdapter<LookData, LookAdapter.LookViewHolder> {

    private Fragment fragment;

    /**
     * Kept for the dp-to-pixel conversion of the 40dp image size.
     */
    private Context context;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public LookAdapter(Context context, int limit) {
        super(context, limit);
        this.context = context;
    }

    @Override
    protected void bindHolder(LookViewHolder holder, LookData data, final int position) {
        if (null == holder || null == data) return;
        // Empty or non-numeric icon values are treated as a location string and their source data
        // is disk-cached; the emptiness test comes first, so "" takes this branch.
        if (TextUtils.isEmpty(data.icon) || !TextUtils.isDigitsOnly(data.icon)) {
            if (fragment != null && !fragment.isDetached())
                Glide.with(fragment)
                        .load(data.icon)
                        .asBitmap()
                        .override(DensityUtils.dp2px(context, 40f), DensityUtils.dp2px(context, 40f))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.mLook);
        } else {
            // Integer.valueOf throws NumberFormatException for a digit string beyond the int
            // range, such as a ten-digit value above 2147483647.
            int image = Integer.valueOf(data.icon);
            if (fragment != null && !fragment.isDetached())
                Glide.with(fragment)
                        .load(Integer.valueOf(image))
                        .asBitmap()
                        .override(DensityUtils.dp2px(context, 40f), DensityUtils.dp2px(context, 40f))
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.mLook);
        }
        holder.mTitle.setText(data.title);
        // The listener is read at click time, so one set after binding still receives the click;
        // the position is the one captured at bind time.
        holder.mRoot.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    static class LookViewHolder extends BaseViewHolder {

        @BindView(R.id.item_look)
        ImageView mLook;
        @BindView(R.id.item_title)
        TextView mTitle;

        public LookViewHolder(View view) {
            super(view);
        }
    }

}
