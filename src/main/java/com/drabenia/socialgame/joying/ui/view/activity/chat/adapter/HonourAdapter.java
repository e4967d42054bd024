/*
 * Fills the rows of a ranking list from HonourData: rank number, avatar, nickname, sex icon, an
 * optional VIP icon and an optional amount. The host hands in a Fragment that both Glide and
 * ImageLoader receive for their loads. Without a fragment no avatar load is started. The VIP icon
 * is fetched asynchronously after layout and is applied only if the holder still shows the same
 * item. The type given at construction switches the amount prefix and its trailing icon between
 * two list kinds.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.HonourData;

import de.hdodenhof.circleimageview.CircleImageView;

public class HonourAdapter extends BaseAdapter<HonourData, HonourAdapter.HonourHolder> {

    private Fragment fragment;
    /**
     * A value of 1 selects the prefixed amount label and the diamond icon; any other value leaves
     * the amount bare and uses the glamour icon.
     */
    private int type;

    public HonourAdapter(Context context, int limit, int type) {
        super(context, limit);
        this.type = type;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void bindHolder(HonourHolder holder, HonourData data, final int position) {
        if (null == holder || null == data) return;
        // The avatar load is skipped when no fragment is set or it is detached, and the avatar
        // view is then left as it was.
        if (fragment != null && !fragment.isDetached())
            Glide.with(fragment)
                    .load(data.head)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.mHead);
        holder.mIndex.setText(data.rk + "");
        holder.mNickname.setText(data.nickname);
        // Records which item this holder now shows; the VIP callback below compares against it to
        // drop results that arrive after the holder was bound to another item.
        holder.vipData = data;
        if (data.vip == 0) {
            holder.mVip.setVisibility(View.GONE);
        } else {
            // Posting runs the load after the current layout pass, so the size read from the view
            // is its measured size rather than a pre-layout value.
            holder.mVip.post(new Runnable() {
                @Override
                public void run() {
                    int width = holder.mVip.getMeasuredWidth();
                    int height = holder.mVip.getMeasuredHeight();
                    ImageLoader.loadIconIntoFragment(fragment, data.vip, new ResultCallback<Drawable>() {
                        @Override
                        public void onResult(Drawable drawable) {
                            // Identity check: if the holder was rebound while the icon loaded, the
                            // result is discarded instead of appearing on the wrong row.
                            if (holder.vipData != data) return;
                            holder.mVip.setVisibility(View.VISIBLE);
                            holder.mVip.setImageDrawable(drawable);
                        }
                    }, width, height);
                }
            });
        }
        // Only sex == 1 gets the male icon; every other value shows the female icon.
        holder.mSex.setImageResource(data.sex == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
        String money = data.money;
        // An empty string hides the amount; null is not equal to "" and so takes the shown branch.
        if (!"".equals(money)) {
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setText((type == 1 ? "贡献" : "") + money);
        } else {
            holder.mPrice.setVisibility(View.GONE);
        }
        // The trailing icon is set even when the amount is hidden. Bounds are set to the intrinsic
        // size because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing
        // without bounds.
        Drawable drawable = context.getResources().getDrawable(type == 1 ? R.drawable.icon_chatroom_diamond : R.drawable.icon_chatroom_glamour);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        holder.mPrice.setCompoundDrawables(null, null, drawable, null);
    }

    static class HonourHolder extends BaseViewHolder {

        @BindView(R.id.item_index)
        TextView mIndex;
        @BindView(R.id.item_head)
        CircleImageView mHead;
        @BindView(R.id.item_nickname)
        TextView mNickname;
        @BindView(R.id.item_sex)
        ImageView mSex;
        @BindView(R.id.item_vip)
        ImageView mVip;
        @BindView(R.id.item_price)
        TextView mPrice;

        /**
         * Last item bound to this holder, used as the staleness token for VIP icon loads.
         */
        HonourData vipData;

        public HonourHolder(View view) {
            super(view);
        }
    }

}
