/*
 * Binds image URLs into holders and loads each one with Glide scoped to the fragment from
 * setFragment, so loads follow that fragment's lifecycle. Tapping a row opens ImageCheckActivity
 * with all items and the tapped index.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ImageCheckActivity;

import java.util.ArrayList;

/**
 * 陪玩详情图片
 */

public class PlayerDetailImageAdapter extends BaseAdapter<String, PlayerDetailImageAdapter.PlayerImageHolder> {

    private Fragment fragment;

    public PlayerDetailImageAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(PlayerImageHolder holder, String data, int position) {
        // A null or empty URL skips both the image load and the click listener.
        if (holder != null && !TextUtils.isEmpty(data)) {

            // The image is not loaded until a fragment is set, or once that fragment is detached;
            // the tap handler is attached either way.
            if (fragment != null && !fragment.isDetached()) {
                Glide.with(fragment).load(data).placeholder(R.drawable.icon_play_list_place_holder).into(holder.mImage);
            }
            holder.mRoot.setOnClickListener((View v) -> {
                Rect frame = new Rect();
                v.getGlobalVisibleRect(frame);
                Intent intent = new Intent(context, ImageCheckActivity.class);
                intent.putExtra("showanimation", false);
                intent.putExtra("current", position);
                // The items are copied into a Serializable ArrayList so the whole list travels as
                // an extra, and "current" picks the first image shown.
                intent.putExtra("image", new ArrayList(getItems()));
                context.startActivity(intent);
            });
        }
    }


    static class PlayerImageHolder extends BaseViewHolder {

        @BindView(R.id.item_image)
        ImageView mImage;

        public PlayerImageHolder(View itemView) {
            super(itemView);
        }
    }
}
