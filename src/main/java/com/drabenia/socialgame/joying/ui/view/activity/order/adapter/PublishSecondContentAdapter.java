/*
 * Binds PublishPlaySecondData items into rows with a rounded cover image, a title and a shield
 * overlay that reflects selection. A selected item puts its image in the selected state and hides
 * the shield; an unselected item shows the shield. Row clicks go to the base adapter's
 * onItemClickListener when one is set. Covers load through Glide only after setActivity supplies
 * an activity that is not finishing.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlaySecondData;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedImageView;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

public class PublishSecondContentAdapter extends BaseAdapter<PublishPlaySecondData, PublishSecondContentAdapter.PublishSecondContentHolder> {

    public PublishSecondContentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void bindItem(PublishSecondContentHolder holder, PublishPlaySecondData data, final int position) {
        if (holder == null) return;
        // A null holder or item leaves the row exactly as it was last bound.
        if (data == null) return;

        if (activity != null&&!activity.isFinishing()){
            Glide.with(activity).load(data.cover).into(holder.mImage);
        }
        holder.mText.setText(data.title);
        // A new rounded rectangle is built on every bind. dp2px turns the 4 dp radius into pixels
        // for this context, and the fill is black at alpha 0x99.
        holder.mShield.setBackground(DrawableUtils.createRoundRectDrawable((float) DensityUtils.dp2px(context,4.0F), Color.parseColor("#99000000")));
        holder.mImage.setSelected(data.selected);
        // Visibility is set on every bind, so a recycled row never keeps the shield state of its
        // previous item.
        holder.mShield.setVisibility(data.selected?View.GONE:View.VISIBLE);
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // position is the value captured at bind time, not looked up again at click
                    // time.
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    static class PublishSecondContentHolder extends BaseViewHolder{
        @BindView(R.id.item_image)
        RoundedImageView mImage;
        @BindView(R.id.item_shield)
        ImageView mShield;
        @BindView(R.id.item_container)
        FrameLayout mContainer;
        @BindView(R.id.item_text)
        TextView mText;
        public PublishSecondContentHolder(View itemView) {
            super(itemView);
        }
    }
}
