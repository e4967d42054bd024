/*
 * Fills comment rows with an avatar, nickname, content, star rating and a short timestamp. Avatars
 * load through the activity passed to setActivity. Row clicks go to the base adapter's
 * onItemClickListener when one is set.
 */
package com.drabenia.socialgame.joying.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.bean.PlayCommentData;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

/**
 * 陪玩详情评价
 */

public class PlayerDetailCommentAdapter extends BaseAdapter<PlayCommentData, PlayerDetailCommentAdapter.PlayerCommentHolder> {

    private Activity activity;
    /**
     * Month-day hour:minute with no year, formatted in the device's default time zone and locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public PlayerDetailCommentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void bindItem(PlayerCommentHolder holder, PlayCommentData data, int position) {
        if (holder != null && data != null) {
            // Without an activity, or while it is finishing, the avatar is not loaded, but the
            // text fields and rating are still filled.
            if (activity != null && !activity.isFinishing()) {
                Glide.with(activity).load(data.head).error(R.mipmap.ic_launcher).into(holder.mHead);
            }

            holder.mContent.setText(data.content);
            holder.mNick.setText(data.nickname);
            // publish_time is in seconds; multiplying by 1000L turns it into milliseconds as a
            // long, so 90 seconds become 90000 ms.
            holder.mDate.setText(dateFormat.format(data.publish_time * 1000L));
            holder.mRatingbar.setRating(data.star);

            // The click listener is attached only if one exists when the row is bound.
            if (onItemClickListener != null) {
                holder.mRoot.setOnClickListener((View v) -> onItemClickListener.onItemClick(v, position));
            }
        }
    }


    static class PlayerCommentHolder extends BaseViewHolder {

        @BindView(R.id.item_date)
        TextView mDate;
        @BindView(R.id.item_head)
        CircleImageView mHead;
        @BindView(R.id.item_nick)
        TextView mNick;
        @BindView(R.id.item_ratingbar)
        BaseRatingBar mRatingbar;
        @BindView(R.id.item_content)
        TextView mContent;

        public PlayerCommentHolder(View itemView) {
            super(itemView);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
