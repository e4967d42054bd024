/*
 * Binds PublishPlayFirstData.ItemData items into rows with a round cover image and a title, and
 * reports row clicks to the base adapter's onItemClickListener. Covers are loaded with Glide only
 * after setActivity has supplied an activity that is not finishing.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayFirstData;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublishFirstAdapter extends BaseAdapter<PublishPlayFirstData.ItemData,PublishFirstAdapter.PublishFirstHolder> {

    public PublishFirstAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    /**
     * Lifecycle owner for Glide loads. While it is null or finishing, bindItem skips the image.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void bindItem(final PublishFirstHolder holder, PublishPlayFirstData.ItemData data, final int position) {
        // A null holder or item returns before any view is touched, so the row keeps whatever it
        // showed last.
        if (holder == null) return;
        if (data == null) return;

        if (activity != null&&!activity.isFinishing()){

            // While the activity is missing or finishing, mLogo keeps whatever image it already
            // had.
            Glide.with(activity).load(data.cover).into(holder.mLogo);
        }
        holder.mText.setText(data.title);
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives mSelect rather than the clicked root view, together with
                // the position captured when the row was bound.
                onItemClickListener.onItemClick(holder.mSelect,position);
            }
        });
    }
    static class PublishFirstHolder extends BaseViewHolder{
        @BindView(R.id.item_logo)
        CircleImageView mLogo;
        @BindView(R.id.item_text)
        TextView mText;
        @BindView(R.id.item_select)
        ImageView mSelect;
        public PublishFirstHolder(View itemView) {
            super(itemView);
        }
    }
}
