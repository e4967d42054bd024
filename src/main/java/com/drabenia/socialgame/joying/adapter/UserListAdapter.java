/*
 * Binds SearchUserBean rows with an avatar, name, age with gender icon, VIP divider and badge, and
 * a chat button that opens NimChatOrderActivity for the row's user. Avatars load only after
 * setFragment has supplied a fragment that is not detached. As in ShenxianListAdapter, the VIP
 * badge is loaded after layout and guarded by a view tag, so rebinding a view drops stale results.
 * The chat button is hidden on the row whose uid equals AppConfig.uid.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.SearchUserBean;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserListAdapter extends BaseRecycleAdapter<SearchUserBean> {

    private Fragment fragment;

    public UserListAdapter(Context context, int resourceId, List<SearchUserBean> dataList) {
        super(context, resourceId, dataList);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder,int position, SearchUserBean bean) {
        CircleImageView orderTouxiangIv = (CircleImageView) holder.findView(R.id.order_avtor);
        TextView userNameTv = (TextView) holder.findView(R.id.userName);
        TextView ageTv = (TextView) holder.findView(R.id.ageTv);
        View lineView = holder.findView(R.id.lineView);
        ImageView vipImg = (ImageView) holder.findView(R.id.vipImg);
        TextView chatBtn = (TextView) holder.findView(R.id.chatBtn);

        // Any vip value other than 0 shows the divider.
        lineView.setVisibility(bean.getVip()==0?View.GONE:View.VISIBLE);
        userNameTv.setText(bean.getNickname());
        ageTv.setText(bean.getAge()+"岁");
        // Sex 1 gives the male icon; every other value gives the female icon.
        Drawable drawable = context.getResources().getDrawable(bean.getSex()==1?R.drawable.icon_play_gender_male:R.drawable.icon_play_gender_female);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        ageTv.setCompoundDrawables(drawable,null,null,null);
        if (fragment != null) {
            if (!fragment.isDetached()) {
                // Here the launcher icon is a placeholder shown during loading, not only an error
                // image.
                Glide.with(fragment)
                        .load(bean.getHead())
                        .placeholder(R.mipmap.ic_launcher)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(orderTouxiangIv);
            }
        }
        // Records which bean the pending badge load belongs to; the check in onResult compares
        // against it.
        vipImg.setTag(R.id.vipImg, bean);
        // Posting waits for layout so the measured height is not 0 on a first bind.
        vipImg.post(new Runnable() {
            @Override
            public void run() {
                int width = vipImg.getMeasuredWidth();
                int height = vipImg.getMeasuredHeight();
                // The icon is requested at twice the measured height by the height: a view 20 px
                // tall asks for 40×20.
                ImageLoader.loadIconIntoFragment(fragment, bean.getVip(), new ResultCallback<Drawable>() {
                    @Override
                    public void onResult(Drawable result) {
                        if (vipImg.getTag(R.id.vipImg) == bean) {
                            vipImg.setImageDrawable(result);
                        }
                    }
                }, height*2, height);
            }
        });
        // Hides the button only when AppConfig.uid equals this row's uid.
        chatBtn.setVisibility(AppConfig.uid==bean.getUid()?View.GONE:View.VISIBLE);
        // The listener is replaced on every bind and captures this bind's bean, so a click opens
        // the chat for the user currently shown in the row.
        chatBtn.setOnClickListener( v -> {
            NimChatOrderActivity.start(context,bean.getUid());
        });
    }
}
