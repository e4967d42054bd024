/*
 * Binds SearchShenxianBean rows onto holders from the base recycler adapter. Each row gets a name,
 * an age with a gender icon, an avatar, a VIP divider and badge, and a two-column grid of priced
 * game tags. Call setFragment before rows bind: without it, no avatar is loaded and the VIP icon
 * load receives a null fragment. The VIP badge loads after layout through a posted runnable. A
 * view tag ties the badge to the bean it was requested for, so results that arrive after the view
 * has been rebound are dropped.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.SearchShenxianBean;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShenxianListAdapter extends BaseRecycleAdapter<SearchShenxianBean> {

    private LayoutInflater inflater;
    /**
     * Scopes the avatar and VIP icon loads to a fragment; it stays null until setFragment is
     * called.
     */
    private Fragment fragment;
    public ShenxianListAdapter(Context context, int resourceId,  List<SearchShenxianBean> dataList) {
        super(context,resourceId,dataList);
        inflater = LayoutInflater.from(context);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder,int position,SearchShenxianBean bean) {
        TextView nameTv = (TextView) holder.findView(R.id.userName);
        TextView ageTv = (TextView) holder.findView(R.id.ageTv);
        CircleImageView avtorImg = (CircleImageView) holder.findView(R.id.order_avtor);
        RecyclerView tagRecyView = (RecyclerView) holder.findView(R.id.tagRecyView);
        ImageView vipImg = (ImageView) holder.findView(R.id.vipImg);
        View lineView = holder.findView(R.id.lineView);
        List<SearchShenxianBean.AddersBean> adders = bean.getAdders();
        // A null or empty tag list clears the grid's adapter, so a recycled row shows no previous
        // tags.
        if (adders != null && adders.size() != 0) {
            // Two columns, so five tags fill rows of 2, 2 and 1. A fresh layout manager and
            // TagListAdapter are created on every bind, replacing whatever a recycled row held.
            tagRecyView.setLayoutManager(new GridLayoutManager(context,2));
            TagListAdapter tagListAdapter = new TagListAdapter(context,R.layout.item_order_tag_1,adders);
            tagRecyView.setAdapter(tagListAdapter);
        } else {
            tagRecyView.setAdapter(null);
        }

        // The divider shows for any vip value other than 0.
        lineView.setVisibility(bean.getVip()==0?View.GONE:View.VISIBLE);
        nameTv.setText(bean.getNickname());
        // Appends 岁 to the age, so 23 renders as "23岁".
        ageTv.setText(bean.getAge()+"岁");
        // Only sex 1 picks the male icon; 0, 2 or any other value gets the female icon.
        Drawable drawable = context.getResources().getDrawable(bean.getSex()==1?R.drawable.icon_play_gender_male:R.drawable.icon_play_gender_female);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's intrinsic size first.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        ageTv.setCompoundDrawables(drawable,null,null,null);
        if (fragment != null) {
            // The avatar is requested only while the fragment is attached; otherwise the image
            // view keeps whatever it last displayed.
            if (!fragment.isDetached()) {
                Glide.with(fragment)
                        .load(bean.getHead())
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(avtorImg);
            }
        }
        // Marks which bean the coming badge load belongs to; binding this view to another row
        // overwrites the tag.
        vipImg.setTag(R.id.vipImg, bean);
        // Posting defers the load until after layout, so getMeasuredWidth and getMeasuredHeight
        // return real sizes instead of 0 on a first bind.
        vipImg.post(new Runnable() {
            @Override
            public void run() {
                int width = vipImg.getMeasuredWidth();
                int height = vipImg.getMeasuredHeight();
                ImageLoader.loadIconIntoFragment(fragment, bean.getVip(), new ResultCallback<Drawable>() {
                    @Override
                    public void onResult(Drawable result) {
                        // Identity check: if the view was rebound to a different bean before the
                        // icon arrived, this result is ignored.
                        if (vipImg.getTag(R.id.vipImg) == bean) {
                            vipImg.setImageDrawable(result);
                        }
                    }
                }, width, height);
            }
        });

    }
}
