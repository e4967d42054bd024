/*
 * Fills a following-search-result row from a Follows entry: avatar, nickname, age with a gender
 * icon, and a follow toggle. BaseRecycleAdapter calls convert for each row, which fills the
 * holder's views and sets two click handlers. The avatar opens NewUserCenterActivity with the
 * entry's id; the follow area hands the row position to the listener from setFollowClickListener.
 * Avatars load through Glide only once setFragment has provided a fragment, and the follow area's
 * visibility is never changed here.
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
import com.drabenia.socialgame.joying.bean.Follows;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowResultAdapter extends BaseRecycleAdapter<Follows> {

    /**
     * Glide lifecycle owner; while it is null or detached, no avatar request is made.
     */
    private Fragment fragment;
    private OnFollowResultFollowClickListener followClickListener;
    /**
     * Context from the constructor, for resources and starting activities.
     */
    private Context mContext;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setFollowClickListener(OnFollowResultFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public interface OnFollowResultFollowClickListener {
        void onFollowClick(int position);
    }

    public FollowResultAdapter(Context context, int layoutId, List<Follows> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final int position, final Follows item) {
        CircleImageView avtorIv = (CircleImageView) holder.findView(R.id.avtorImg);
        TextView nickNameTv = (TextView) holder.findView(R.id.nickNameTv);
        TextView ageTv = (TextView) holder.findView(R.id.ageTv);
        CheckedTextView gzTv = (CheckedTextView) holder.findView(R.id.guanzhuTv);
        //关注布局
        RelativeLayout gzLayout = (RelativeLayout) holder.findView(R.id.guanzhulayout);

        // Tying the load to a detached fragment is avoided by skipping it.
        if (fragment != null && !fragment.isDetached()) {
            Glide.with(fragment).load(item.getHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(avtorIv);
        }
        avtorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // "uid" names the profile NewUserCenterActivity opens.
                bundle.putInt("uid", item.getId());
                NewUserCenterActivity.start(mContext, bundle);
            }
        });
        nickNameTv.setText(item.getNickname());
        // For age 19 the label is "19岁".
        ageTv.setText(item.getAge() + "岁");

        Drawable drawable = mContext.getResources().getDrawable
                (item.getSex() == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The drawable goes on the left of the age text with the bounds set above.
        ageTv.setCompoundDrawables(drawable, null, null, null);
        // is_follow 1 checks the toggle with "取消关注"; any other value shows "加关注" unchecked.
        gzTv.setChecked(item.getIs_follow() == 1);
        gzTv.setText(item.getIs_follow() == 1 ? "取消关注" : "加关注");

        gzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followClickListener != null) {
                    // Sends the position captured at bind time; nothing happens without a
                    // listener.
                    followClickListener.onFollowClick(position);
                }
            }
        });
    }

}
