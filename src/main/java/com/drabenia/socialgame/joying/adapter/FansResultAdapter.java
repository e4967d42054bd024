/*
 * Fills a fan search-result row from a Fnas entry: avatar, nickname, age with a gender icon, and a
 * follow toggle. BaseRecycleAdapter calls convert per row; convert fills the holder's views and
 * attaches the click handlers. An avatar tap opens NewUserCenterActivity for the entry's id, and a
 * follow tap only reports the row position to the listener from setFollowClickListener. Glide
 * loads are tied to the fragment set through setFragment, so no avatar is requested before that
 * call.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class FansResultAdapter extends BaseRecycleAdapter<Fnas> {

    /**
     * Glide lifecycle owner; while null or detached, the avatar view is left as it was.
     */
    private Fragment fragment;
    private OnFansResultFollowClickListener followClickListener;
    /**
     * Context passed to the constructor, used for resources and for opening the user center.
     */
    private Context mContext;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setFollowClickListener(OnFansResultFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public interface OnFansResultFollowClickListener {
        void onFollowClick(int position);
    }

    public FansResultAdapter(Context context, int layoutId, List<Fnas> datas) {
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

        // A detached fragment gets no new image request, so loads are not bound to a fragment that
        // has left its activity.
        if (fragment != null && !fragment.isDetached()) {
            Glide.with(fragment).load(item.getHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(avtorIv);
        }
        avtorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The entry's id under "uid" selects whose profile NewUserCenterActivity shows.
                bundle.putInt("uid", item.getId());
                NewUserCenterActivity.start(mContext, bundle);
            }
        });
        nickNameTv.setText(item.getNickname());
        // The age number is followed by "岁", so 30 shows as "30岁".
        ageTv.setText(item.getAge() + "岁");

        Drawable drawable = mContext.getResources().getDrawable
                (item.getSex() == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon sits left of the age text, using the bounds set on the previous line.
        ageTv.setCompoundDrawables(drawable, null, null, null);
        // Checked state and label both follow is_follow: 1 means followed, shown as "取消关注",
        // otherwise "加关注".
        gzTv.setChecked(item.getIs_follow() == 1);
        gzTv.setText(item.getIs_follow() == 1 ? "取消关注" : "加关注");

        gzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followClickListener != null) {
                    // The listener gets the bound position; with no listener set, the tap does
                    // nothing.
                    followClickListener.onFollowClick(position);
                }
            }
        });
        //当前用户自己隐藏关注按钮
        if (item.getId() == AppConfig.userId) {
            // A row whose id equals AppConfig.userId hides the follow area; the else branch
            // restores it on recycled rows.
            gzLayout.setVisibility(View.GONE);
        } else {
            gzLayout.setVisibility(View.VISIBLE);
        }
    }

}
