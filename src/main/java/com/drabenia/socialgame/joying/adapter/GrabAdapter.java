/*
 * Lists grab entries as rows of GrabBean: avatar, nickname with a gender icon, star rating with
 * its number, a service detail line, an action button and a message button. BaseAdapter calls
 * convert for each row with a GrabHolder whose fields @BindView fills. The action button calls the
 * PlayContract.Presenter given to the constructor with the entry's adder_order_pool_id and id. The
 * message button opens NimChatOrderActivity for the entry's uid, and the avatar opens
 * NewUserCenterActivity. Avatars load through Glide only after setFragment supplies a fragment
 * that is not detached.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.bean.GrabBean;
import com.drabenia.socialgame.joying.contract.PlayContract;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class GrabAdapter extends BaseAdapter<GrabBean, GrabAdapter.GrabHolder> {

    static class GrabHolder extends BaseViewHolder {
        @BindView(R.id.item_head)
        CircleImageView mHead;
        @BindView(R.id.item_nickname)
        TextView mNickname;
        @BindView(R.id.item_detail)
        TextView mDetail;
        @BindView(R.id.item_action)
        ImageView mAction;
        @BindView(R.id.item_rating_text)
        TextView mRatingText;
        @BindView(R.id.item_rating)
        BaseRatingBar mRating;
        @BindView(R.id.item_message)
        TextView mMessage;

        public GrabHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives action-button taps through loadPlayData.
     */
    private PlayContract.Presenter actionListener;

    /**
     * Built once per adapter from a 5dp value converted to pixels for this screen, and set on
     * every row's message view.
     */
    private Drawable messageBackground = DrawableUtils.createRoundDrawable(DensityUtils.dp2px(context, 5.0F), 1, Color.WHITE, Color.parseColor("#bbbdbf"));

    private Fragment fragment;
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public GrabAdapter(Context c, int layoutId, PlayContract.Presenter listener) {
        super(c, layoutId);
        this.actionListener = listener;
    }

    @Override
    protected void convert(GrabHolder holder, final GrabBean bean, int position) {
        // A null holder or bean leaves the row unbound.
        if (holder != null && bean != null) {
            final Drawable drawable = context.getResources().getDrawable
                    (bean.sex == 1 ? R.drawable.icon_play_boss_grab_male : R.drawable.icon_play_boss_grab_female);
            // / 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The icon goes to the right of the nickname, using the bounds set just above.
            holder.mNickname.setCompoundDrawables(null, null, drawable, null);
            holder.mNickname.setText(bean.nickname);
            holder.mMessage.setBackground(messageBackground);
            if (fragment != null && !fragment.isDetached()) {
                Glide.with(fragment).load(bean.head)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.mHead);
            }
            // Formatting with "%s" shows the star value's own string form, beside the bar given
            // the same value.
            holder.mRatingText.setText(String.format("%s", bean.star));
            holder.mRating.setRating(bean.star);
            // With service_title "A", grade "B" and order_count 12 this reads "A  |B  |  接单12"; a
            // null or empty grade drops the "  |B" part.
            holder.mDetail.setText(bean.service_title + (!TextUtils.isEmpty(bean.grade) ? "  |" + bean.grade : "") + "  |  接单" + bean.order_count);
            // The presenter receives the pool id and the entry id of the bean this row was bound
            // with.
            holder.mAction.setOnClickListener(view -> actionListener.loadPlayData(bean.adder_order_pool_id, bean.id));
            holder.mMessage.setOnClickListener(view -> NimChatOrderActivity.start(context, bean.uid));
            holder.mHead.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The avatar's profile is chosen by bean.uid under the "uid" key.
                bundle.putInt("uid", bean.uid);
                NewUserCenterActivity.start(context, bundle);
            });
        }
    }
}
