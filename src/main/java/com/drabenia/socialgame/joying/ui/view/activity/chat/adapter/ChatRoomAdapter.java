/*
 * Renders the seats of a chat room in a RecyclerView, one row per ChartMemBerSeatBean, with a
 * nickname, a head or placeholder image, a mute marker, a wave ring and an emoji overlay. bindItem
 * picks the look per position and treats index 7 apart from the rest. Images load through Glide
 * only while the set fragment is attached. Tags on the wave and emoji views remember which
 * position a recycled row last showed, so their running state is reset only when the row moves to
 * a new seat. stopWave lets callers halt one seat's wave through the RecyclerView passed to the
 * constructor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChartMemBerSeatBean;
import com.drabenia.socialgame.joying.widget.record.WaveView;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedCornersTransformation;

import java.lang.reflect.Field;
import java.util.List;

public class ChatRoomAdapter extends BaseRecycleAdapter<ChartMemBerSeatBean> {
    private Context context;
    private Animation rotateAnimation;
    /**
     * Kept to find on-screen holders for stopWave.
     */
    private RecyclerView recyclerView;

    public ChatRoomAdapter(Context mContext, RecyclerView recyclerView, int layoutId, List<ChartMemBerSeatBean> dataList) {
        super(mContext, layoutId, dataList);
        this.context = mContext;
        this.recyclerView = recyclerView;
        // Spins a full turn around the view's own centre every 3.5 seconds, linearly and without
        // end.
        this.rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        this.rotateAnimation.setRepeatMode(Animation.RESTART);
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        this.rotateAnimation.setDuration(3500);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Glide loads are skipped while this is null or detached, leaving the image view unchanged.
     */
    private Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position, final ChartMemBerSeatBean item) {
        final WaveView waveView = (WaveView) holder.findView(R.id.wave_view);
        final TextView nickNameTv = (TextView) holder.findView(R.id.nickNameTv);
        final ImageView light = (ImageView) holder.findView(R.id.light);
        final ImageView imageCircle = (ImageView) holder.findView(R.id.image_circle);
        final ImageView bossGold = (ImageView) holder.findView(R.id.boss_gold);
        final ImageView imageEmoji = (ImageView) holder.findView(R.id.image_emoji);
        final ImageView num1 = (ImageView) holder.findView(R.id.num1);
        final ImageView num2 = (ImageView) holder.findView(R.id.num2);
        final ImageView num3 = (ImageView) holder.findView(R.id.num3);
        final ImageView actualImage = (ImageView) holder.findView(R.id.actual_image);
        final View root = holder.findView(R.id.root);
        final View imageGagg = holder.findView(R.id.image_gagg);

        // The emoji view's keyed tag holds the position it was last bound to. When the row moves
        // to another position, any emoji animation and image are cleared. A rebind of the same
        // position keeps them.
        if (!Integer.valueOf(position).equals(imageEmoji.getTag(R.id.image_emoji))) {
            imageEmoji.clearAnimation();
            imageEmoji.setImageDrawable(null);
            imageEmoji.setTag(R.id.image_emoji, position);
        }

        // A missing nickname falls back to the one-based seat number: position 0 shows 1号麦.
        nickNameTv.setText(item.getNickname() == null ? (position + 1) + "号麦" : item.getNickname());

        //聊天室麦位禁言标志，0：不禁言，1：禁言
        imageGagg.setVisibility(item.getIs_gag() == 1 ? View.VISIBLE : View.GONE);

        //波纹
        if (waveView.getTag() == null || Integer.parseInt(waveView.getTag() + "") != position) {
            waveView.stop();
            waveView.setTag(position);
        }

        if (position == 7) {
            waveView.setColor(DrawableUtils.getColor(context, R.color.color_e8b438));
            // A non-zero uid loads the member's head with the no-person icon as placeholder and
            // error image, and tints the ring in the same gold as the wave.
            if (item.getUid() != 0) {
                if (null != fragment && !(fragment.isDetached()))
                    Glide.with(fragment)
                            .load(item.getHead())
                            .placeholder(R.drawable.icon_noperson)
                            .error(R.drawable.icon_noperson)
                            .bitmapTransform(new RoundedCornersTransformation(context))
                            .into(actualImage);
                bossGold.setVisibility(View.INVISIBLE);
                imageCircle.setImageDrawable(DrawableUtils.tintDrawable(context.getResources().getDrawable(R.drawable.shape_chatroom_head_gray), DrawableUtils.getColor(context, R.color.color_e8b438), 1.0f));
                light.setImageResource(R.drawable.icon_chatroom_light_yellow);

            } else {
                //麦位是否已上锁，0表示未锁1表示上锁
                int resId = item.getIs_lock() == 0 ? R.drawable.rx_03_03 : R.drawable.icon_lockmic;
                // With no member, the seat image is the lock icon when is_lock is non-zero, else a
                // plain seat image.
                if (null != fragment && !(fragment.isDetached()))
                    Glide.with(fragment)
                            .load(resId)
                            .into(actualImage);
                bossGold.setVisibility(View.INVISIBLE);
                imageCircle.setImageDrawable(DrawableUtils.tintDrawable(context.getResources().getDrawable(R.drawable.shape_chatroom_head_gray), Color.parseColor("#583358"), 0.6f));
                light.setImageResource(R.drawable.icon_chatroom_light_red);
            }
            light.setVisibility(View.INVISIBLE);
        } else {
            waveView.setColor(Color.parseColor("#2eccb4"));

            // Unlocked seats use their numbered icon as the Glide placeholder and locked ones the
            // lock icon; the head URL replaces it once it loads.
            int resId = item.getIs_lock() == 0 ? getPoiIconId(position) : R.drawable.icon_lockmic;
            if (null != fragment && !(fragment.isDetached()))
                Glide.with(fragment).load(item.getHead())
                        .placeholder(resId)
                        .error(R.drawable.icon_noperson)
                        .bitmapTransform(new RoundedCornersTransformation(context))
                        .into(actualImage);
            bossGold.setVisibility(View.INVISIBLE);
            light.setVisibility(View.INVISIBLE);
            imageCircle.setImageResource(R.drawable.shape_chatroom_head_gray);
        }

        // After layout, sizes the emoji overlay to the measured size of the head image. The
        // listener removes itself on its first call so it runs once, and a new one is added on
        // every bind.
        actualImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                actualImage.getViewTreeObserver().removeOnPreDrawListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageEmoji.getLayoutParams();
                layoutParams.width = (int) (actualImage.getMeasuredWidth() * 1F);
                layoutParams.height = (int) (actualImage.getMeasuredHeight() * 1F);
                imageEmoji.setLayoutParams(layoutParams);
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    // Resolves the seat icon resource (icon_poi_0N) by name via reflection; -1 if missing.
    private int getPoiIconId(int pos) {

        try {
            // The name is built by plain concatenation, so position 0 looks up icon_poi_01 and
            // position 9 looks up icon_poi_010.
            Field field = R.drawable.class.getField("icon_poi_0" + (pos + 1));
            // R fields are static ints, so the instance passed to getInt is not read.
            return field.getInt(new R.drawable());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public void stopWave(int position) {
        // Only holders currently laid out are found; for an off-screen position the call returns
        // null and nothing happens.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && (viewHolder instanceof ViewHolder)) {
            WaveView waveView = (WaveView) ((ViewHolder) viewHolder).findView(R.id.wave_view);
            if (waveView != null) {
                waveView.stop();
            }
        }
    }
}
