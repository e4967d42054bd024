/*
 * Fills a fan-list row from a Fnas entry with avatar, nickname, age with a gender icon, and a
 * follow toggle. BaseRecycleAdapter calls convert for each row with its position and item, and the
 * adapter reads views from the holder and wires the clicks. A tap on the avatar opens
 * NewUserCenterActivity with the entry's id under "uid". A tap on the follow area only passes the
 * row position to the listener given to setFollowClickListener, so the caller changes the follow
 * state and refreshes the list. Avatars load only after setActivity has supplied a host activity.
 */
package com.drabenia.socialgame.joying.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.Fnas;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FansAdapter extends BaseRecycleAdapter<Fnas> {
    /**
     * Lifecycle owner for Glide; while it is null or finishing, convert does not touch the avatar
     * image.
     */
    private Activity activity;

    private OnFansFollowClickListener followClickListener;
    /**
     * Constructor context, used for drawables and for starting the user center.
     */
    private Context mContext;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFollowClickListener(OnFansFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public interface OnFansFollowClickListener {
        void onFollowClick(int position);
    }

    public FansAdapter(Context context, int layoutId, List<Fnas> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final int position, final Fnas item) {
        CircleImageView avtorIv = (CircleImageView) holder.findView(R.id.avtorImg);
        TextView nickNameTv = (TextView) holder.findView(R.id.nickNameTv);
        TextView ageTv = (TextView) holder.findView(R.id.ageTv);
        CheckedTextView gzTv = (CheckedTextView) holder.findView(R.id.guanzhuTv);
        //关注布局
        RelativeLayout gzLayout = (RelativeLayout) holder.findView(R.id.guanzhulayout);

        // Skipping the load for a finishing activity keeps Glide from tying a request to a host
        // that is being torn down.
        if (activity != null && !activity.isFinishing()) {
            Glide.with(activity).load(item.getHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(avtorIv);
        }
        avtorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "uid" key carries the id of the fan whose avatar was tapped.
                bundle.putInt("uid", item.getId());
                NewUserCenterActivity.start(mContext, bundle);
            }
        });
        nickNameTv.setText(item.getNickname());
        // An age of 25 displays as "25岁".
        ageTv.setText(item.getAge() + "岁");

        // sex 1 selects the male icon; every other value, 0 included, selects the female icon.
        Drawable drawable = mContext.getResources().getDrawable
                (item.getSex() == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // setCompoundDrawables draws with the bounds set just above;
        // setCompoundDrawablesWithIntrinsicBounds would size the icon by itself.
        ageTv.setCompoundDrawables(drawable, null, null, null);
        // is_follow 1 checks the toggle and shows "取消关注" (unfollow); any other value unchecks it
        // and shows "加关注" (follow).
        gzTv.setChecked(item.getIs_follow() == 1);
        gzTv.setText(item.getIs_follow() == 1 ? "取消关注" : "加关注");

        gzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followClickListener != null) {
                    // Reports the position captured when this row was bound.
                    followClickListener.onFollowClick(position);
                }
            }
        });
        //当前用户自己隐藏关注按钮
        if (item.getId() == AppConfig.userId) {
            // Both branches set visibility so a recycled row that once held the signed-in user's
            // entry does not stay hidden.
            gzLayout.setVisibility(View.GONE);
        } else {
            gzLayout.setVisibility(View.VISIBLE);
        }
    }
}
